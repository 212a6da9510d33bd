/*
 * Package-private record of a beast's id, name, type and level; the constructor leaves Image null.
 */
package Game;

import javax.microedition.lcdui.Image;

public class Beast
{
    int id;
    String Name;
    int Type;
    int Level;
    Image Image;
    public Beast(int _id, String _Name, int _Type, int _Level)
    {
        id = _id;
        Name = _Name;
        Type = _Type;
        Level = _Level;
        Image = null;
    }
}
