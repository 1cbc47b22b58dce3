/*
 * Extends GridBagLayout with a host container, so grid size can be read from, and rows or columns
 * shifted in, the constraints the layout stores for that container's components.
 */
package weblogic.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 *
 * Some useful methods for managing the GridBagLayout Manager
 */
public class WLGridBagLayout extends GridBagLayout
{
    /**
     * Null after the no-argument constructor; the row and column methods read it, so they need a
     * host.
     */
    Container _container=null;
    public WLGridBagLayout()
    {
        this(null);
    }
    public WLGridBagLayout(Container host)
    {
        _container =host;
    }
    /**
     * Returns the highest gridy plus one: gridy 0, 2, 1 give 3. Negative values such as RELATIVE
     * never raise the count, and an empty container gives 1.
     */
    public int getNumRows()
    {
        int rows=0;
        int count = _container.getComponentCount();
        for(int i=0; i <count; i++)
        {
            Component comp = _container.getComponent(i);
            GridBagConstraints cons = lookupConstraints(comp);
            if(cons.gridy >= rows)
            {
                rows = cons.gridy;
            }
        }
        return rows + 1;
    }
    /**
     * Same scan as getNumRows, over gridx.
     */
    public int getNumColumns()
    {
        int columns=0;
        int count = _container.getComponentCount();
        for(int i=0; i <count; i++)
        {
            Component comp = _container.getComponent(i);
            GridBagConstraints cons = lookupConstraints(comp);
            if(cons.gridx >= columns)
            {
                columns = cons.gridx;
            }
        }
        return columns + 1;
    }
    /**
     * Add the requested number of rows into the grid
     *
     * Affected gridy:
     *  all grid objects with gridy >= 'row'
     *
     */
    public void adjustRowConstraints(int startRow, int adjustedAmount)
    {
        // lookupConstraints returns the layout's own constraints object, so gridy changes in
        // place; start 2 with amount 1 moves rows 2 and 3 to 3 and 4, and a negative amount moves
        // them up.
        int count = _container.getComponentCount();
        for(int i=0; i <count; i++)
        {
            Component comp = _container.getComponent(i);
            GridBagConstraints cons = lookupConstraints(comp);
            if(cons.gridy >= startRow)
            {
                cons.gridy += adjustedAmount;
            }
        }
    }
    /**
     * Add the requested number of columns into the grid
     *
     * Affected gridx:
     *  all grid objects with gridx >='column'
     */
    public void adjustColumnConstraints(int startColumn, int adjustedAmount)
    {
        // Same in-place shift as adjustRowConstraints, applied to gridx.
        int count = _container.getComponentCount();
        for(int i=0; i <count; i++)
        {
            Component comp = _container.getComponent(i);
            GridBagConstraints cons = lookupConstraints(comp);
            if(cons.gridx >= startColumn)
            {
                cons.gridx += adjustedAmount;
            }
        }
    }
    public void removeLayoutComponent(Component comp)
    {
        // Drops the stored constraints for this component, so a later lookup would start from
        // default constraints.
        comptable.remove(comp);
    }
}
