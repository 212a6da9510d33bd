/*
 * Plain word piece with a type, text, position, an optional image and a row-break flag; the
 * constructor leaves img null.
 */
package Game;

import javax.microedition.lcdui.Image;

public class ChatMessage
{
    public int type;
    public String text;
    public int x;
    public int y;
    public Image img;
    public boolean breakRow = false;

    public ChatMessage(int _type, String _text)
    {
        type = _type;
        text = _text;
        img = null;
    }
}
