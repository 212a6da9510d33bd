/*
 * Plain record of one punch in a battle: its type byte, the player's id and Warrior, and flags for
 * the enemy side and a super punch.
 */
package Game;

public class BattlePunch
{
    public byte punchType;
    public int playerID;
    public boolean isEnemy;
    public boolean isSuperPunch;
    public Warrior player;

    public BattlePunch(byte _punchType, int _playerID, boolean _isEnemy, boolean _isSuperPunch, Warrior _player)
    {
        punchType = _punchType;
        playerID = _playerID;
        isEnemy = _isEnemy;
        isSuperPunch = _isSuperPunch;
        player = _player;
    }
}
