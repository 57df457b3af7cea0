/*
 * ListModel view over another model that can hide entries not matching a case-insensitive text
 * filter. filteredIndices maps each visible position to a source index, and null means no filter,
 * so positions pass straight through. Reads, selection and item events are translated through this
 * map, while adds, removes and data listeners go to the source unchanged.
 */
package unnamed;

import java.util.Vector;

public final class FilterableListModel implements ItemListener, ListModel
{
    private ListModel source;
    private Vector filteredIndices;
    private Vector listeners;

    public FilterableListModel(ListModel source)
    {
        listeners = new Vector();
        this.source = source;
        // Registering as an item listener makes source changes arrive in onChanged, which relays
        // them at filtered positions.
        source.addListener(this);
    }

    private int toSourceIndex(int index)
    {
        if (filteredIndices == null)
        {
            return index;
        }
        if (filteredIndices.size() > index)
        {
            return ((Integer) filteredIndices.elementAt(index)).intValue();
        }
        // Positions past the end of the filtered list map to -1.
        return -1;
    }

    private int toFilteredIndex(int sourceIndex)
    {
        if (filteredIndices == null)
        {
            return sourceIndex;
        }
        // Linear search on Integer equality; -1 means that source index is filtered out.
        return filteredIndices.indexOf(new Integer(sourceIndex));
    }

    /**
     * Strings match on a substring of their upper-cased text, String arrays on their joined parts,
     * and any other item never matches. Filtering ["Apple", "banana", "Cherry"] with "an" keeps
     * only index 1, so size is 1 and get(0) returns "banana"; an empty filter keeps every String
     * item.
     */
    public final void applyFilter(String filterText)
    {
        filteredIndices = new Vector();
        String filter = filterText.toUpperCase();
        for (int i = 0; i < source.size(); i++)
        {
            Object item = source.get(i);
            if (item instanceof String)
            {
                String text = ((String) item).toUpperCase();
                if (text.indexOf(filter.toUpperCase()) >= 0)
                {
                    filteredIndices.addElement(new Integer(i));
                }
            }
            else if (item instanceof String[])
            {
                String[] parts = (String[]) item;
                StringBuffer buffer = new StringBuffer();
                for (int j = 0; j < parts.length; j++)
                {
                    buffer.append(parts[j]);
                }
                String combined = buffer.toString().toUpperCase();
                if (combined.indexOf(filter.toUpperCase()) >= 0)
                {
                    filteredIndices.addElement(new Integer(i));
                }
            }
        }
        // Listeners learn of the new view with index -1, which onChanged passes on without
        // mapping.
        onChanged(2, -1);
    }

    public final Object get(int index)
    {
        return source.get(toSourceIndex(index));
    }

    public final int size()
    {
        if (filteredIndices == null)
        {
            return source.size();
        }
        return filteredIndices.size();
    }

    public final int getSelectedIndex()
    {
        int sourceIndex = source.getSelectedIndex();
        // When the filter hides the source selection, position 0 is reported instead of -1.
        return Math.max(0, toFilteredIndex(sourceIndex));
    }

    public final void setSelectedIndex(int index)
    {
        source.setSelectedIndex(toSourceIndex(index));
    }

    public final void addListener(ItemListener listener)
    {
        listeners.addElement(listener);
    }

    public final void removeListener(ItemListener listener)
    {
        listeners.removeElement(listener);
    }

    public final void addDataListener(DataListener listener)
    {
        source.addDataListener(listener);
    }

    public final void removeDataListener(DataListener listener)
    {
        source.removeDataListener(listener);
    }

    public final void add(Object value)
    {
        source.add(value);
    }

    public final void remove(int i)
    {
        source.remove(i);
    }

    // Passes source changes on to the listeners; indices hidden by the filter are dropped.
    public final void onChanged(int changeType, int index)
    {
        int idx = index;
        if (idx >= 0)
        {
            if ((idx = toFilteredIndex(idx)) < 0)
            {
                return;
            }
        }
        for (int i = 0; i < listeners.size(); i++)
        {
            ((ItemListener) listeners.elementAt(i)).onChanged(changeType, idx);
        }
    }
}
