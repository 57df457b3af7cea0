/*
 * Panel of selectable ListItem rows, one per label, with checks on how many are selected.
 * validateSelection enforces the min and max counts, randomSelect picks a given number of distinct
 * rows, and countCombinations passes the selected count and pickSize to Util.combinations.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

public final class MultiSelectList extends Panel
{
    private int minCount;
    private int maxCount;
    private String warningMessage;
    private int pickSize;

    private Vector items = null;
    private Random random = new Random();

    public MultiSelectList(String[] labels, int style, int minCount, int maxCount, int pickSize, String warningMessage)
    {
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.warningMessage = warningMessage;
        this.pickSize = pickSize;
        items = new Vector();
        for (int i = 0; i < labels.length; i++)
        {
            ListItem item = new ListItem(labels[i], style);
            items.addElement(item);
            add((ListItem) items.elementAt(i));
        }
    }

    public final boolean validateSelection()
    {
        boolean valid = true;
        int selectedCount;
        // Valid when the count lies in minCount..maxCount inclusive; both failures show the same
        // warningMessage.
        if ((selectedCount = getSelectedCount()) < minCount)
        {
            valid = false;
            TaskQueue.showInfo(warningMessage);
        }
        else if (selectedCount > maxCount)
        {
            valid = false;
            TaskQueue.showInfo(warningMessage);
        }
        return valid;
    }

    public final int getSelectedCount()
    {
        int count = 0;
        for (int i = 0; i < items.size(); i++)
        {
            if (((ListItem) items.elementAt(i)).isSelected())
            {
                count++;
            }
        }
        return count;
    }

    /**
     * Draws rows without replacement from a shrinking candidate list: with 5 rows and count 2,
     * drawing 3 picks row 3 and leaves [0, 1, 2, 4], then drawing 3 picks row 4. A count above the
     * row count makes nextInt receive zero, which throws IllegalArgumentException.
     */
    public final void randomSelect(int count)
    {
        // Clearing first means exactly count rows end up selected.
        clearSelection();
        int total = items.size();
        int remaining = total;
        MultiSelectList self = this;
        Vector candidates = new Vector();
        int[] chosen = new int[count];
        for (int i = 0; i < remaining; i++)
        {
            candidates.addElement(new Integer(i));
        }
        for (int i = 0; i < count; i++)
        {
            int r = self.random.nextInt(remaining);
            chosen[i] = ((Integer) candidates.elementAt(r)).intValue();
            remaining--;
            candidates.removeElementAt(r);
        }
        int[] indices = chosen;
        for (int i = 0; i < count; i++)
        {
            ListItem item = (ListItem) items.elementAt(indices[i]);
            item.setSelected(true);
        }
        refresh();
    }

    public final void clearSelection()
    {
        for (int i = 0; i < items.size(); i++)
        {
            ((ListItem) items.elementAt(i)).setSelected(false);
        }
        refresh();
    }

    public final Vector getSelectedItems()
    {
        Vector selected = new Vector();
        for (int i = 0; i < items.size(); i++)
        {
            ListItem item = (ListItem) items.elementAt(i);
            if (item.isSelected())
            {
                // Collects each selected item's value, not the ListItem itself.
                selected.addElement(item.getValue());
            }
        }
        return selected;
    }

    /**
     * Puts a separator character between entries and none after the last; an empty vector gives an
     * empty string, and a non-String element throws ClassCastException.
     */
    public static String joinNames(Vector vector)
    {
        String result = "";
        for (int i = 0; i < vector.size(); i++)
        {
            if (i == vector.size() - 1)
            {
                result = result + (String) vector.elementAt(i);
            }
            else
            {
                result = result + (String) vector.elementAt(i) + "\u3001";
            }
        }
        return result;
    }

    public final long countCombinations()
    {
        Vector costItems = new Vector();
        for (int i = 0; i < items.size(); i++)
        {
            ListItem item = (ListItem) items.elementAt(i);
            if (item.isSelected())
            {
                costItems.addElement(item);
            }
        }
        // Only the number of selected rows matters here, not which ones.
        return Util.combinations(costItems.size(), pickSize);
    }
}
