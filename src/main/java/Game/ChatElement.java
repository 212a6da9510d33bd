/*
 * Holds one chat message for the scrolling list: sender prefix, text, the pieces Chat.getWordsEx
 * made from the text, colour, privacy flag, sender and receiver ids, and the inherited width and
 * height. Chat fills these fields directly. Clear and CopyFromAnother let a slot object be emptied
 * or overwritten in place.
 */
package Game;

import com.cyleno.gui.ScrollListElement;

import java.util.Vector;

public class ChatElement
        extends ScrollListElement
{

    int msgColor;
    int[] msgShift = null;
    Vector words = null;
    String senderName = null;
    String msgText = null;
    boolean isPrivate = false;
    int senderID = 0;
    int receiverID = 0;

    /**
     * Picks an RGB colour. Private messages from others are yellow, green or red for sender types
     * 0, 1 and 2. Private messages the local user sent are blue for receiver types 0 to 2. Public
     * messages get one of three fixed tints by sender type; for type 0 the tint applies only when
     * the user sent it, and the colour is white otherwise. Any other type byte keeps white; for
     * example, a private message from sender type 5 gives 0xffffff.
     */
    public int GetColorForUsersType(boolean isPriv, boolean isSenderMe, byte senderType, byte reciveType)
    {
        int color = 0xffffff;
        if (isPriv)
        {
            if (!isSenderMe)
            {
                switch (senderType)
                {
                    case 0:
                    {
                        color = 0xffff00;
                        break;
                    }
                    case 1:
                    {
                        color = 0x00ff00;
                        break;
                    }
                    case 2:
                    {
                        color = 0xff0000;
                        break;
                    }
                }
            }
            else
            {
                switch (reciveType)
                {
                    case 0:
                    {
                        color = 0x0000ff;
                        break;
                    }
                    case 1:
                    {
                        color = 0x0000ff;
                        break;
                    }
                    case 2:
                    {
                        color = 0x0000ff;
                        break;
                    }
                }
            }
        }
        else
        {
            switch (senderType)
            {
                case 0:
                {
                    if (isSenderMe)
                    {
                        color = 0x98adf9;
                    }
                    else
                    {
                        color = 0xffffff;
                    }
                    break;
                }
                case 1:
                {
                    color = 0xadf998;
                    break;
                }
                case 2:
                {
                    color = 0xf99898;
                    break;
                }
            }
        }
        return color;
    }

    /**
     * Copies references, so afterwards both elements share one words Vector and one msgShift
     * array.
     */
    public void CopyFromAnother(ScrollListElement elem)
    {
        ChatElement el = (ChatElement) elem;
        width = el.width;
        height = el.height;
        msgColor = el.msgColor;
        msgShift = el.msgShift;
        senderName = el.senderName;
        msgText = el.msgText;
        isPrivate = el.isPrivate;
        senderID = el.senderID;
        receiverID = el.receiverID;
        words = el.words;
    }

    /**
     * Drops only the reference fields; width, height, colour, ids and isPrivate keep their old
     * values until the slot is filled again.
     */
    public void Clear()
    {
        msgShift = null;
        words = null;
        senderName = null;
        msgText = null;
    }
}
