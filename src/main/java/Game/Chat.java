/*
 * Keeps a chat's user roster, its smile trie and up to 50 messages in a ScrollList of reusable
 * ChatElement slots, and lays out and draws those messages. addMessage builds a sender prefix from
 * the roster, splits the text with getWordsEx, measures it with getTextChatElemHeight, sets the
 * colour and scrolls. draw wraps words by the same rules as getTextChatElemHeight and skips
 * off-screen messages by their stored height, so the two wrapping loops must change together.
 * SelectedUserNum is a one-based roster position that is 0 when the roster is empty; addUser and
 * delUser keep it on the same user, and lockUser reads it.
 */
package Game;

import com.cyleno.gui.ScrollList;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Chat
        extends ScrollList
{

    /**
     * addUser keeps this list in case-insensitive name order, and SelectedUserNum counts positions
     * in it from one.
     */
    Vector chatUsersList = new Vector();
    int chatUsersShiftY = 0;
    /**
     * One-based, so 0 means no selection and lockUser reads element SelectedUserNum - 1.
     */
    int SelectedUserNum = 0;
    Vector chatRoomsList = new Vector();
    /**
     * lockUser copies the selected user here; addUser and delUser do not update it.
     */
    public ChatUser SelectedUserData = null;
    /**
     * Compared with sender and receiver ids to spot the local user's own messages; at -1 it
     * matches no positive sender id.
     */
    int userID = -1;
    Font fontSmall;
    Font fontSmallNormal;
    Font fontMedium;
    Font fontBig;
    Font fontBigNormal;
    /**
     * Root of the smile trie; getWordsEx looks up the first character of each smile among its
     * children.
     */
    Dictionary smilesList = new Dictionary();
    /**
     * When false, smile pieces are measured and drawn as plain text instead of as images.
     */
    boolean chatSmilesShow = true;
    static final int maxMessagesCount = 50;

    /**
     * Every slot gets an empty ChatElement up front, so later casts of List entries find objects
     * to reuse rather than nulls.
     */
    public Chat()
    {
        super(new ChatElement[maxMessagesCount]);
        for (int i = 0; i < List.length; i++)
        {
            List[i] = new ChatElement();
        }
    }

    /**
     * Empties the user and room lists. With withMessage it also sets ElementsUsed to 0 and clears
     * each slot's data while keeping the slot objects. SelectedUserNum is not reset here.
     */
    public void clear(boolean withMessage)
    {
        chatRoomsList.removeAllElements();
        chatUsersList.removeAllElements();
        if (withMessage)
        {
            ElementsUsed = 0;
            for (int i = 0; i < List.length; i++)
            {
                ChatElement ce = (ChatElement) List[i];
                if (ce != null)
                {
                    ce.Clear();
                }
            }
        }
    }

    /**
     * Inserts the user before the first entry whose name sorts at or after it, ignoring case, or
     * appends it after the last entry. If the scan meets an entry with the same id before that
     * point, it returns and adds nothing. Example: roster Ann, Cid and new user Bob; at i = 0 ANN
     * sorts before BOB, at i = 1 CID sorts after, so Bob goes in at index 1.
     */
    public void addUser(int id, String name, int level)
    {
        if (chatUsersList.size() > 0)
        {
            for (int i = 0; i < chatUsersList.size(); i++)
            {
                ChatUser chusr = (ChatUser) chatUsersList.elementAt(i);
                if (chusr.id == id)
                {
                    return;
                }
                if (chusr.Name.toUpperCase().compareTo(name.toUpperCase()) >= 0)
                {
                    chatUsersList.insertElementAt(new ChatUser(id, name, level), i);
                    // Keeps the one-based selection on the same user: with Cid selected as 2 and
                    // Bob inserted at index 1, 2 - 1 >= 1, so the selection becomes 3.
                    if (SelectedUserNum - 1 >= i)
                    {
                        SelectedUserNum++;
                    }
                    return;
                }
                else if (i >= chatUsersList.size() - 1)
                {
                    chatUsersList.addElement(new ChatUser(id, name, level));
                    return;
                }
            }
        }
        else
        {
            // The first user becomes the selection, at position 1.
            SelectedUserNum = 1;
            chatUsersList.addElement(new ChatUser(id, name, level));
        }
    }

    /**
     * Removes the user with this id; an unknown id changes nothing. The selection drops by one
     * when it was at or after the removed user, so it stays on the same user. If the selected user
     * itself is removed, it lands on the previous one, clamped to 1, and becomes 0 once the roster
     * is empty. Example: with three users and 2 selected, removing index 0 gives 1, which is the
     * same user.
     */
    public void delUser(int id)
    {
        for (int i = 0; i < chatUsersList.size(); i++)
        {
            ChatUser chusr = (ChatUser) chatUsersList.elementAt(i);
            if (chusr.id == id)
            {
                if (SelectedUserNum > i)
                {
                    SelectedUserNum--;
                }
                if (SelectedUserNum < 1)
                {
                    SelectedUserNum = 1;
                }
                chatUsersList.removeElementAt(i);
                if (chatUsersList.size() == 0)
                {
                    SelectedUserNum = 0;
                }
                return;
            }
        }
    }

    /**
     * Fills the next free slot with a message and then scrolls. If IsInBottomList was true before
     * the slot was taken, it calls ScrollTo(1). Otherwise it scrolls by minus shiftMes, which is
     * nonzero only when the list was already full. Any exception in the body, such as a null
     * msgText failing in getWordsEx, is printed and the remaining steps are skipped.
     */
    public void addMessage(int sendUserID, int reciveUserID, int msgType, String msgText)
    {
        try
        {
            int shiftMes = 0;
            boolean lastElem = IsInBottomList();
            if (!lastElem && isListFull())
            {
                // Read before GetEmptyElement is called, from the element that is first in the
                // list at that moment.
                ChatElement se = (ChatElement) GetElement(0);
                shiftMes = se.height + ElementsShift;
            }
            ChatElement se = (ChatElement) GetEmptyElement();
            se.senderName = "";
            // Prefix rules for a sender found in the roster: msgType 0 gives "Bob [5]: ", msgType
            // 1 from another user gives "<- Bob [5]: ", and any nonzero type from the local user
            // adds nothing here. Sender ids of 0 or less leave the prefix empty.
            if (sendUserID > 0)
            {
                for (int i = 0; i < chatUsersList.size(); i++)
                {
                    ChatUser cu = (ChatUser) chatUsersList.elementAt(i);
                    if (cu.id == sendUserID)
                    {
                        if (msgType == 1 && sendUserID != userID)
                        {
                            se.senderName = "<- ";
                        }
                        if (msgType == 0 || sendUserID != userID)
                        {
                            se.senderName = se.senderName + cu.Name + " [" + cu.level + "]";
                        }
                        if (!(sendUserID == userID && msgType != 0))
                        {
                            se.senderName = se.senderName + ": ";
                        }
                        break;
                    }
                }
            }
            // A private message the local user sent names the receiver instead, e.g. "-> Ann [3]:
            // "; other nonzero types from the local user keep an empty prefix.
            if (sendUserID == userID && msgType == 1)
            {
                for (int i = 0; i < chatUsersList.size(); i++)
                {
                    ChatUser cu = (ChatUser) chatUsersList.elementAt(i);
                    if (cu.id == reciveUserID)
                    {
                        se.senderName = se.senderName + "-> " + cu.Name + " [" + cu.level + "]: ";
                        break;
                    }
                }
            }
            se.msgText = msgText;
            se.isPrivate = msgType != 0;
            se.senderID = sendUserID;
            se.receiverID = reciveUserID;
            // Smiles are parsed only for senders with a positive id; all other messages become
            // plain text pieces.
            Vector words = getWordsEx(se.msgText, se.senderID > 0);
            se.words = words;
            se.width = PageWidth;
            // The stored height leaves out the spacing after the message; draw adds ElementsShift
            // when it steps past a message.
            se.height = getTextChatElemHeight(fontSmall, fontSmallNormal, se);
            GetTotalHeight();
            // Private messages are yellow when the local user sent them and red otherwise; public
            // ones are white.
            if (se.isPrivate)
            {
                if (se.senderID == userID)
                {
                    se.msgColor = 0xffff00;
                }
                else
                {
                    se.msgColor = 0xff0000;
                }
            }
            else
            {
                se.msgColor = 0xffffff;
            }
            // When the list was not at the bottom, this is Scroll(0) unless the list was full.
            if (!lastElem)
            {
                Scroll(-shiftMes);
            }
            else
            {
                ScrollTo(1);
            }
        }
        catch (Exception e)
        {
            System.out.println("ex = " + e);
        }
    }

    /**
     * Splits str into pieces. Runs of characters between spaces or tabs become type 1 text. When
     * parsSmile is set, each code found in smilesList becomes a type 3 piece with its image, and
     * any text before it becomes its own piece. A match ends at the first trie node that has an
     * image, so a shorter code wins over a longer one it prefixes. Example with the code ":)":
     * "hi:)" gives text "hi" and then smile ":)". Spaces are dropped, because the layout adds one
     * space width after every piece.
     */
    Vector getWordsEx(String str, boolean parsSmile)
    {
        Vector words = new Vector();
        int cnt = str.length();

        Dictionary smileElem = null;
        char ch;
        int lastSymb = -1;
        for (int i = 0; i < cnt; i++)
        {
            ch = str.charAt(i);
            if (ch == ' ' || ch == '\t')
            {
                // Skips the empty pieces that repeated or leading spaces would make.
                if (lastSymb < i - 1)
                {
                    ChatMessageView cmv = new ChatMessageView(1, str.substring(lastSymb + 1, i));
                    words.addElement(cmv);
                }
                lastSymb = i;
                smileElem = null;
            }
            else
            {
                if (parsSmile)
                {
                    if (smileElem == null)
                    {
                        Dictionary smileElem2 = smilesList.GetDictionary(ch);
                        if (smileElem2 == null)
                        {
                            smileElem = null;
                        }
                        else
                        {
                            if (smileElem2.image != null)
                            {
                                // Dictionary stores level as the index of the code's last
                                // character in the string that was added, so for codes added from
                                // index 0, i - level is where the code starts in str.
                                int level = smileElem2.level;

                                if (i - level > lastSymb + 1)
                                {
                                    ChatMessageView cmv = new ChatMessageView(1, str.substring(lastSymb + 1, i - level));
                                    words.addElement(cmv);
                                }
                                ChatMessageView cmv = new ChatMessageView(3, str.substring(i - level, i + 1));
                                cmv.img = smileElem2.image;
                                words.addElement(cmv);
                                lastSymb = i;
                                smileElem = null;
                            }
                            else
                            {
                                // This is a prefix of a longer code, so the node is kept and the
                                // next character is tested among its children.
                                smileElem = smileElem2;
                            }
                        }
                    }
                    else
                    {
                        Dictionary smileElem2 = smileElem.GetDictionary(ch);
                        if (smileElem2 == null)
                        {
                            // The partial match ends; the characters read so far stay part of the
                            // surrounding text piece.
                            smileElem = null;
                        }
                        else
                        {
                            if (smileElem2.image == null)
                            {
                                smileElem = smileElem2;
                            }
                            else
                            {
                                int level = smileElem2.level;
                                if (i - level > lastSymb + 1)
                                {
                                    ChatMessageView cmv = new ChatMessageView(1, str.substring(lastSymb + 1, i - level));
                                    words.addElement(cmv);
                                }
                                ChatMessageView cmv = new ChatMessageView(3, str.substring(i - level, i + 1));
                                cmv.img = smileElem2.image;
                                words.addElement(cmv);
                                lastSymb = i;
                                smileElem = null;
                            }
                        }
                    }
                }
                // At the last character, whatever follows lastSymb is emitted as text, including
                // an unfinished smile prefix.
                if (i == cnt - 1 && lastSymb < i)
                {
                    ChatMessageView cmv = new ChatMessageView(1, str.substring(lastSymb + 1, i + 1));
                    words.addElement(cmv);
                }
            }
        }
        return words;
    }

    /**
     * Returns the pixel height of a message laid out PageWidth wide, leaving out spacing after its
     * last row. The sender name, measured in font, starts the first row. Each piece then takes its
     * fontNormal text width, or its image width when smiles are shown, plus one space. Example:
     * PageWidth 100, name width 40, pieces 30 and 50 wide, space 4. The first piece ends at 74,
     * the second does not fit, so a row of font height plus ElementsShift closes. The second piece
     * starts a new row, giving two font heights plus ElementsShift. No pieces gives 0.
     */
    final int getTextChatElemHeight(Font font, Font fontNormal, ChatElement se)
    {
        int h = 0;
        int left = 0;
        left += font.stringWidth(se.senderName);

        boolean isEmptyRow = false;
        int pictreHeight = 0;
        int wordPart = 0;
        if (se.words != null && se.words.size() > 0)
        {
            for (int j = 0; j < se.words.size(); j++)
            {
                ChatMessageView cmv = (ChatMessageView) se.words.elementAt(j);
                cmv.breakRow = false;
                String str = cmv.text;
                Image img = cmv.img;
                int curLength = str.length() - wordPart;
                int lngth = 0;
                if (cmv.type == 1 || img == null || !chatSmilesShow)
                {
                    lngth = fontNormal.substringWidth(str, wordPart, curLength);
                }
                else
                {
                    lngth = img.getWidth();
                }
                // A piece that does not fit first closes the row and is retried through j-- with
                // isEmptyRow set. Only if it still does not fit at the start of a row is text
                // split or an image placed anyway, which keeps the loop from retrying forever.
                if (lngth + left > PageWidth)
                {
                    if (isEmptyRow)
                    {
                        if (cmv.type == 1 || img == null || !chatSmilesShow)
                        {
                            // Finds the longest prefix from wordPart that is no wider than
                            // PageWidth, with at least one character. When characters remain,
                            // wordPart moves past that prefix and j-- repeats the piece for the
                            // rest.
                            curLength--;
                            if (curLength > 0)
                            {
                                int wdth = 0;
                                do
                                {
                                    wdth = fontNormal.substringWidth(str, wordPart, curLength);
                                    if (wdth <= PageWidth)
                                    {
                                        break;
                                    }
                                    curLength--;
                                }
                                while (curLength > 0);
                            }
                            if (curLength <= 0)
                            {
                                curLength = 1;
                            }
                            if (wordPart + curLength < str.length())
                            {
                                wordPart += curLength;
                                j--;
                            }
                            else
                            {
                                wordPart = 0;
                            }
                        }
                        else
                        {
                            // An image wider than the row is kept whole and overflows it.
                            left += lngth + fontNormal.charWidth(' ');
                            if (img.getHeight() > pictreHeight)
                            {
                                pictreHeight = img.getHeight();
                            }
                        }
                    }
                    else
                    {
                        isEmptyRow = true;
                        pictreHeight = 0;
                        j--;
                    }
                    // Each closed row adds the larger of the font height and the tallest image
                    // counted in pictreHeight, plus ElementsShift.
                    if (pictreHeight < fontNormal.getHeight())
                    {
                        h += fontNormal.getHeight() + ElementsShift;
                    }
                    else
                    {
                        h += pictreHeight + ElementsShift;
                    }
                    left = 0;
                    cmv.breakRow = true;
                }
                else
                {
                    isEmptyRow = false;
                    left += lngth + fontNormal.charWidth(' ');
                    if (img != null && chatSmilesShow && img.getHeight() > pictreHeight)
                    {
                        pictreHeight = img.getHeight();
                    }
                    // The last piece closes its row without ElementsShift; draw adds that spacing
                    // when it moves past the message.
                    if (j == se.words.size() - 1)
                    {
                        if (pictreHeight < fontNormal.getHeight())
                        {
                            h += fontNormal.getHeight();
                        }
                        else
                        {
                            h += pictreHeight;
                        }
                    }
                    wordPart = 0;
                }
            }
        }

        return h;
    }

    /**
     * Draws messages from top + PagePos downward, inside a clip ScreenW by ScreenH at left, top. A
     * message wholly above or below the clip is skipped by moving lineTop down by its stored
     * height plus ElementsShift, so that height must match the rows drawn here. Visible messages
     * draw the sender name in font, then their pieces in fontNormal, using the same wrap and split
     * rules as getTextChatElemHeight. Images are drawn only when their rows touch the visible
     * area.
     */
    final void draw(Graphics g, int left, int top, Font font, Font fontNormal)
    {
        g.setClip(left, top, ScreenW, ScreenH);
        g.setFont(font);
        int lineTop = top + PagePos;
        int msgLeft = left;
        for (int i = 0; i < ElementsUsed; i++)
        {
            // left is reused as the moving x position, so it is reset to the message's left edge
            // for each message.
            left = msgLeft;
            ChatElement se = (ChatElement) List[i];
            g.setColor(se.msgColor);
            // Reset for each message because the pieces below switch to fontNormal.
            g.setFont(font);
            if (lineTop > top + ScreenH || lineTop + se.height < top)
            {
                lineTop += se.height + ElementsShift;
            }
            else
            {
                g.drawString(se.senderName, left, lineTop, g.TOP | g.LEFT);
                left += font.stringWidth(se.senderName);

                g.setFont(fontNormal);
                boolean isEmptyRow = false;
                int pictreHeight = 0;
                int wordPart = 0;
                if (se.words != null && se.words.size() > 0)
                {
                    for (int j = 0; j < se.words.size(); j++)
                    {
                        ChatMessageView cmv = (ChatMessageView) se.words.elementAt(j);
                        String str = cmv.text;
                        Image img = cmv.img;

                        int curLength = str.length() - wordPart;
                        int lngth = 0;
                        if (cmv.type == 1 || img == null || !chatSmilesShow)
                        {
                            lngth = fontNormal.substringWidth(str, wordPart, curLength);
                        }
                        else
                        {
                            lngth = img.getWidth();
                        }
                        // The width test is measured from the left edge of this message, msgLeft,
                        // while left has moved along the row.
                        if (lngth + left - msgLeft > PageWidth)
                        {
                            if (isEmptyRow)
                            {
                                if (cmv.type == 1 || img == null || !chatSmilesShow)
                                {
                                    curLength--;
                                    if (curLength > 0)
                                    {

                                        int wdth = 0;
                                        do
                                        {
                                            wdth = fontNormal.substringWidth(str, wordPart, curLength);
                                            if (wdth <= PageWidth)
                                            {
                                                break;
                                            }
                                            curLength--;
                                        }
                                        while (curLength > 0);
                                    }
                                    if (curLength <= 0)
                                    {
                                        curLength = 1;
                                    }
                                    // Each split part is drawn at the start of its own row, and
                                    // lineTop then moves down one row before the rest is drawn.
                                    g.drawSubstring(str, wordPart, curLength, left, lineTop, g.TOP | g.LEFT);
                                    if (wordPart + curLength < str.length())
                                    {
                                        wordPart += curLength;
                                        j--;
                                    }
                                    else
                                    {
                                        wordPart = 0;
                                    }
                                }
                                else
                                {
                                    if (lineTop <= top + ScreenH && lineTop + img.getHeight() >= top)
                                    {
                                        g.drawImage(img, left, lineTop, g.TOP | g.LEFT);
                                    }
                                    left += lngth + fontNormal.charWidth(' ');
                                    if (img.getHeight() > pictreHeight)
                                    {
                                        pictreHeight = img.getHeight();
                                    }
                                }
                            }
                            else
                            {
                                // Nothing is drawn on this pass; the row closes and the same piece
                                // is retried at the left edge.
                                isEmptyRow = true;
                                pictreHeight = 0;
                                j--;
                            }
                            if (pictreHeight < fontNormal.getHeight())
                            {
                                lineTop += fontNormal.getHeight() + ElementsShift;
                            }
                            else
                            {
                                lineTop += pictreHeight + ElementsShift;
                            }
                            left = msgLeft;
                        }
                        else
                        {
                            if (cmv.type == 1 || img == null || !chatSmilesShow)
                            {
                                g.drawSubstring(str, wordPart, curLength, left, lineTop, g.TOP | g.LEFT);
                                isEmptyRow = false;
                                left += lngth + fontNormal.charWidth(' ');
                                // The last piece closes its row with ElementsShift added, matching
                                // the spacing the skip branch adds for hidden messages.
                                if (j == se.words.size() - 1)
                                {
                                    if (pictreHeight < fontNormal.getHeight())
                                    {
                                        lineTop += fontNormal.getHeight() + ElementsShift;
                                    }
                                    else
                                    {
                                        lineTop += pictreHeight + ElementsShift;
                                    }
                                }
                            }
                            else
                            {
                                if (lineTop <= top + ScreenH && lineTop + img.getHeight() >= top)
                                {
                                    g.drawImage(img, left, lineTop, g.TOP | g.LEFT);
                                }
                                isEmptyRow = false;
                                left += lngth + fontNormal.charWidth(' ');
                                if (img.getHeight() > pictreHeight)
                                {
                                    pictreHeight = img.getHeight();
                                }
                                if (j == se.words.size() - 1)
                                {
                                    if (pictreHeight < fontNormal.getHeight())
                                    {
                                        lineTop += fontNormal.getHeight() + ElementsShift;
                                    }
                                    else
                                    {
                                        lineTop += pictreHeight + ElementsShift;
                                    }
                                }
                            }
                            wordPart = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the user at one-based position SelectedUserNum into SelectedUserData; with an empty
     * roster or no selection, the previous value stays.
     */
    final void lockUser()
    {
        if (chatUsersList.size() > 0 && SelectedUserNum > 0)
        {
            SelectedUserData = (ChatUser) chatUsersList.elementAt(SelectedUserNum - 1);
        }
    }

    /**
     * Roster entry; addUser sorts entries by Name ignoring case, and addMessage shows Name and
     * level in message prefixes.
     */
    public class ChatUser
    {

        public int id;
        public String Name;
        public int level;

        public ChatUser(int id, String Name, int level)
        {
            this.id = id;
            this.Name = Name;
            this.level = level;
        }
    }

    /**
     * Room record; the constructor takes lastRoomID as this room's id and starts usersCount at 0.
     */
    public class ChatRoom
    {

        int room_id;
        int creater_id;
        String creater_name;
        String name;
        boolean isprivate;
        int usersCount;

        public ChatRoom(int lastRoomID, String Name, boolean isPrivate, int createrID, String createrName)
        {
            room_id = lastRoomID;
            name = Name;
            isprivate = isPrivate;
            creater_id = createrID;
            creater_name = createrName;
            usersCount = 0;
        }
    }

    /**
     * Counts roster users, not rooms.
     */
    final int usersCount()
    {
        return chatUsersList.size();
    }
}
