/*
 * Package-private word piece that Chat builds and lays out: type 1 is text, and type 3 is a smile
 * with img set.
 */
package Game;

import javax.microedition.lcdui.Image;

class ChatMessageView
{
    int type;
    String text;
    int x;
    int y;
    Image img;
    boolean breakRow = false;

    public ChatMessageView(int _type, String _text)
    {
        type = _type;
        text = _text;
        img = null;
    }
}
