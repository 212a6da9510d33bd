/*
 * Plain record of a battle: its id, the minimum and maximum level, the team counts, and an image
 * field that the constructor leaves null.
 */
package Game;

import javax.microedition.lcdui.Image;

public class Battle
{
    public int id;
    public int levelMin;
    public int levelMax;
    public int teamCount;
    public int team1Count;
    public int team2Count;
    public Image image = null;

    public Battle(int _id, int _levelMin, int _levelMax, int _teamCount, int _team1Count, int _team2Count)
    {
        id = _id;
        levelMin = _levelMin;
        levelMax = _levelMax;
        teamCount = _teamCount;
        team1Count = _team1Count;
        team2Count = _team2Count;
    }
}
