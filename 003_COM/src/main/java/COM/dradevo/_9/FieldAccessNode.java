package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._540;
import COM.dradevo._27._1187;
import COM.dradevo._27._1188;
import COM.dradevo._34._451;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/**
 * This class represents access to a public field of an expression that
 * evaluates to a Java object.
 */

public class FieldAccessNode extends _34
{

    String             fieldName;
    _34  referencingExpr;
    protected Member   field; // may be static

    /* whether the field is static; determined at bind time */
    private boolean   staticField = false;

    /**
     * The constructor only wraps the target; whether the field is static stays false until
     * bindExpression finds the field.
     */
    public FieldAccessNode(String fieldName, _842 invocationTarget,  _701 cm) throws _324
    {
         super();
         this.fieldName = fieldName;
         setContextManager(cm);

         // the field is accessed on a Java value, so SQL values get wrapped
         if (invocationTarget instanceof _21)
             referencingExpr = ((_21) invocationTarget).getJavaValueNode();
		else
			referencingExpr = getNodeFactory().getSQLToJavaValueNode(invocationTarget, getContextManager());

        /*
        ** Whether the field is static is only known once it
        ** has been looked up at bind time.
        */
        this.staticField = false;
    }

    /* no sub node to print */
    public void printSubNodes(int depth) { }

	public void setClause(int tag) {
		super.setClause(tag);
		// The clause tag is passed on so the referencing expression carries the same tag as this
		// node.
		referencingExpr.setClause(tag);
	}

    /**
     * Bind the referencing expression, then look up the public field
     * on its type.
     *
     * @exception _324
     */
    public void bindExpression( _534      fromList,
										 _736 dataDictionary,
										 _858 subqueryList,
										 _512 	   aggregateVector,
										 _960      context)
        throws _324
    {
		// The referencing expression must be bound first, because the primitive check and the
		// field lookup below both need its Java type name.
		referencingExpr.bindExpression(fromList, dataDictionary, subqueryList, aggregateVector, context);

		_451 classInspector = getClassFactory().getClassInspector();
		// A primitive type has no fields, so it is rejected before any lookup.
		if ( classInspector.primitiveType( referencingExpr.getJavaTypeName() ) )
		{
			throw  _634.primitiveReferencingExpression( fieldName, 
																	  referencingExpr.getJavaTypeName() );
		}
		
		// check if the type of referencingExpr.getJavaTypeName() contains the field 
		try {
			field = classInspector.findPublicField( referencingExpr.getJavaTypeName(), fieldName, false);
		}
		
		catch (ClassNotFoundException e) { // leave field null
				
		}

		// A missing class also leaves field null, so it raises the same noFieldFound error as a
		// class without that public field.
		if (null == field)
			throw  _634.noFieldFound( fieldName, referencingExpr.getJavaTypeName() );
				
		// staticField is set only here, so generateExpression and getOrderableVariantType give
		// correct answers only after binding.
		staticField = Modifier.isStatic(field.getModifiers());
		// The node's Java type is the declared type of the field.
		setJavaTypeName(classInspector.getType(field));
    }

    /**
     * Pass the preprocessing on to the referencing expression.
     *
     * @exception _324
     */
    public void preprocess(  _534   fromList, 
									 _736   dataDictionary,
									 int depth,
									 _858 subqueryList,
									 _512       aggregateVector,
									 _1176 collector) throws _324
    {
		referencingExpr.preprocess( fromList, dataDictionary, depth, subqueryList, aggregateVector, collector);
    }

    /**
     * Categorize the referencing expression.
     *
     * @param referencedTableMap the referenced tables
     *
     * @return the result of categorizing the referencing expression
     *
     * @exception _324
     */

    public boolean categorize( _540 referencedTableMap)
        throws _324
    {
		return referencingExpr.categorize(referencedTableMap);
	}

    /**
     * Remap the column references of the referencing expression.
     */
    public void remapColumnReferences()
    {
		referencingExpr.remapColumnReferences();
    }

    public void unRemapColumnReferences()
    {
		referencingExpr.unRemapColumnReferences();
    }

    /**
     * @see _34#remapColumnReferencesToExpressions
     *
     * @exception _324
     */
    public _34 remapColumnReferencesToExpressions()
        throws _324
    {
		// Remapping may return a different node, so the child is stored back; this node itself
		// stays in place.
		referencingExpr = referencingExpr.remapColumnReferencesToExpressions();
		return this;
    }

    /**
     * Add to the passed in list, all of the table numbers under this node.
     *
     * @param tablesReferenced	the table set to fill
     */
    void getTablesReferenced(_540 tablesReferenced)
    {
		referencingExpr.getTablesReferenced(tablesReferenced);
    }

    /**
     * Return 2 for a static field, otherwise 0.
     *
     * @return int		the orderable variant type
     */
    protected int getOrderableVariantType()
    {
		if (staticField)
			return 2;	// indicates a static field
		return 0;	// general case
    }

    /**
     * Return an _744 that evaluates this expression
     *
     * @param acb	The class builder that we are generating into
     * @param mb	The method to place the code into
     *
     * @return		An _744
     */
    public _744 generateExpression( _330 acb, _137 mb)
	throws _324
    {
        _744 value;

        // The referencing expression is generated in both branches and passed to the field access
        // as its receiver.
        value = referencingExpr.generateExpression( acb, mb);

		// field is null until bindExpression succeeds, so this method must not run before binding.
		if (!staticField)
		{
			value = mb.newFieldAccess(
				 value,
				 field.getDeclaringClass().getName(),
				 fieldName,
				 getJavaTypeName());
		}
		else {
			value = mb.newStaticFieldAccess(
				 value,
				 field.getDeclaringClass().getName(),
				 fieldName,
				 getJavaTypeName());
		}
		
		
		return value;
    }
	
    /**
     * Accept a visitor, and call v.visit()
     * on child nodes as necessary.
     *
     * @param v the visitor
     *
     * @exception _324 on error
     */
    public _1188 accept(_1187 v)
            throws _324
    {
        _1188 node = v.visit(this);

        // When children are skipped, only this node is visited.
        if (v.skipChildren(this))
        {
            return node;
        }

        if (referencingExpr != null && !v.stopTraversal())
        {
            // The visitor may return a replacement node, so the child is reassigned.
            referencingExpr = (_34)referencingExpr.accept(v);
        }
        return node;
    }
}
