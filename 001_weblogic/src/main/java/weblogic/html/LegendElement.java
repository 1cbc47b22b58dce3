package weblogic.html;

public class LegendElement 
extends SinglePartElement 
{

    protected String getHtmlCode()
    {
        return "LEGEND";
    }
    
    protected boolean printCR()
    {
      return true;
    }

    /**
     * Creates a centered legend.
     *
     * @param	legend	Text of this legend
     */
    public LegendElement( String legend )
    {
        // Every legend starts out centered. Call setAlign afterwards to change it.
        setAlign( AlignType.center );
        setElement( legend );
    }

    /**
     * @param	legend	Text of this legend
     */
    public LegendElement setLegend( String legend )
    {
        // Replaces the text given to the constructor.
        setElement( legend );
        return this;
    }

    /**
     * Specifies the alignment of the legend relative to the <fieldset>
     *
     * @param	align	One of the valid AlignTypes; default is <b>center</b>
     */
    public LegendElement setAlign( AlignType align )
    {
        setElementAttribute( "ALIGN", align );
        return this;
    }	
}
