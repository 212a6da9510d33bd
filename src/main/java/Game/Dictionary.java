/*
 * Builds a character trie of smile codes. Each node keeps one character and its children in lst,
 * and a node that ends a code also holds the image and level. Chat.getWordsEx walks the trie one
 * character at a time.
 */
package Game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

class Dictionary
{
    public char ch;
    public int level;
    public Vector lst = null;
    public Image image = null;

    public Dictionary()
    {
    }

    /**
     * Finds or creates the child for the character at start, then recurses for the next one. At
     * the last character it stores img and sets level to that index; e.g. AddWord(":)", 0, img)
     * gives ')' level 1. An empty str throws from charAt.
     */
    public void AddWord(String str, int start, Image img)
    {
        char part = str.charAt(start);
        if (lst == null)
        {
            lst = new Vector(1);
        }
        Dictionary elem = null;
        for (int i = 0; i < lst.size(); i++)
        {
            Dictionary element = (Dictionary) lst.elementAt(i);
            if (element.ch == part)
            {
                elem = element;
                break;
            }
        }
        if (elem == null)
        {
            elem = new Dictionary();
            elem.ch = part;
            lst.addElement(elem);
        }
        if (start + 1 >= str.length())
        {
            elem.image = img;
            elem.level = start;
        }
        else
        {
            elem.AddWord(str, start + 1, img);
        }
    }

    /**
     * Searches direct children only; returns null when there are no children or none matches chr.
     */
    public Dictionary GetDictionary(char chr)
    {
        Dictionary elem = null;
        if (lst == null)
        {
            return elem;
        }
        for (int i = 0; i < lst.size(); i++)
        {
            Dictionary element = (Dictionary) lst.elementAt(i);
            if (element.ch == chr)
            {
                elem = element;
                break;
            }
        }
        return elem;
    }
}
