/*
 * Plain record of one animation: an id, a main pak name and number, a palette pak name and number,
 * and palette bytes that start null.
 */
package Game;

public class AnimationBuilder
{
    public int id;
    public String mainPak;
    public String palPak;
    public int mainNum;
    public int palNum;
    public byte[] pal = null;
    public AnimationBuilder(int _id, String _mainPak, String _palPak, int _mainNum, int _palNum)
    {
        id = _id;
        mainPak = _mainPak;
        palPak = _palPak;
        mainNum = _mainNum;
        palNum = _palNum;
    }
}
