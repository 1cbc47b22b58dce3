package weblogic.admin;

import java.util.Enumeration;
import java.util.Vector;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.jfc.JfcTabbedPane;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.enumerations.VectorEnumerator;
import weblogic.utils.model.I18nStringDef;

public class ManagedObjectPartsTabFolder
	extends JfcTabbedPane
	implements ManagedObjectPartsDef
{
	/** Class debug flag */
	private static final boolean debug = false;


	/** My parts */
	private Vector myParts;

	/** Construct an ManagedObjectPartsTabFolder */
	public ManagedObjectPartsTabFolder()
	{
		super();
		myParts = new Vector(4);
	}


	/**
	 * Add the specified part.
	 * @param part ComponentDef to be added to my parts
	 * @param legend I18nStringDef that identifies the add
	 * @param visible only a visible part is added
	 */
	public void addPart(ComponentDef part, I18nStringDef legend, boolean visible)
	{
		// An invisible part is dropped entirely: it is neither stored in myParts nor given a card.
		if (visible)
		{
			myParts.addElement(part);
			addCard(legend.getLocalizedString(), part);
			// The card just added becomes the selected tab.
			setSelectedIndex(getTabCount()-1);
		}
	}


	/**
	 * Get my parts enumeration.
	 * @return Enumeration of my parts
	 */
	public Enumeration getParts()
	{
		return new VectorEnumerator(myParts);
	}


	/** 
	 * Select the part associated with the given card.
	 * @param tabLegend String that identifies the card to show
	 */
	public void selectPart(String tabLegend)
		throws ObjectNotFoundException
	{
		setSelectedCard(tabLegend);
	}


	/**
	 * Clear all of my parts.
	 */
	public void clear()
	{
		ManagedObjectSubContainerDef part;
		int nCards = getTabCount();

		// Each pass removes card 0. The count drops even when removal fails, so the loop runs
		// exactly the starting number of times. Every card must be a ManagedObjectSubContainerDef.
		while (nCards > 0)
		{
			try 
			{
				part = (ManagedObjectSubContainerDef) getCard(0);
				part.stopGathering();
				removeCard(part.getName());
			}
			catch (ObjectNotFoundException onfe)
			{
				onfe.printStackTrace();
			}

			nCards--;
		}
		myParts.removeAllElements();
	}
}
