/*
 * Sorted vector of AnimationBuilder entries whose Compare orders them by main pak name, then main
 * number, then palette pak name and palette number.
 */
package Game;

import com.cyleno.utils.SortedVector;

public class AnimationSortList extends SortedVector
{
    public boolean byMain;

    public AnimationSortList()
    {
        byMain = true;
    }

    public int Compare(Object obj1, Object obj2)
    {
        AnimationBuilder ab1 = (AnimationBuilder) obj1;
        AnimationBuilder ab2 = (AnimationBuilder) obj2;
        if (byMain)
        {
            int res = ab1.mainPak.compareTo(ab2.mainPak);
            if (res != 0)
            {
                return res;
            }
            res = ab1.mainNum - ab2.mainNum;
            if (res != 0)
            {
                return res;
            }
            // If either entry has no palette pak, whether null or empty, two entries with the same
            // main pak and number compare equal.
            if (ab1.palPak == null || ab2.palPak == null || ab1.palPak.equals("") || ab2.palPak.equals(""))
            {
                return res;
            }
            res = ab1.palPak.compareTo(ab2.palPak);
            if (res != 0)
            {
                return res;
            }
            return ab1.palNum - ab2.palNum;
        }
        // With byMain false, every pair compares equal.
        return 0;
    }
}
