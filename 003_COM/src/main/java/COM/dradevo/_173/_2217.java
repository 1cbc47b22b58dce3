/*
 * Stack of open context tokens whose writing is put off until something inside them needs output.
 * pushedThruLevel counts how many of the bottom entries have already been written. pushThrough
 * opens a token output stream when nothing has been written yet, then writes the unwritten
 * entries. closeContext writes a closing token only when its context was written, and closes the
 * stream when the written level drops to zero.
 */
package COM.dradevo._173;

import COM.telvarel.types.UUID;
import COM.dradevo._10._278;
import COM.dradevo._140._1836;
import COM.dradevo._140._2033;
import COM.dradevo._142._1776;
import COM.dradevo._142._2048;
import COM.dradevo._166._2021;
import COM.dradevo._23._501;
import COM.dradevo._24._1735;
import COM.dradevo._24._1737;
import COM.dradevo._24._1929;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.IOException;
import java.util.Stack;

class _2217 extends Stack
{
    /**
     * Entries below this index have been written. It stays between 0 and the stack size.
     */
    int pushedThruLevel;
    _1929 txnTokenWriter;
    _1737 txnTos;
    _278 fios;
    _1735 rowDoos;
    _1929 rowTokenWriter;
    _1836 contFact;
    _2048 msgFact;

    /**
     * Needs a RepDbContext on the current context manager. The row writer starts with no output
     * and is attached to fios on the first push through.
     */
    _2217( _1929 txnTokenWriter)
    {
        _2021 repContext = (_2021) _700.getContext("RepDbContext");
        msgFact = repContext.getRepMessagesFactory();
        contFact = repContext.getRepContainerFactory();

        this.txnTokenWriter = txnTokenWriter;
        txnTos = null;
        fios = new _278( null);
        rowDoos = new _1735( null);
        rowTokenWriter = new _1929( rowDoos);
    }

    _1929 getRowTokenWriter()
    {
        return rowTokenWriter;
    }

    void openContext( Object object)
    {
        push( object);
    }

    void pushThrough( Object object) throws IOException
    {
        pushThrough();
        // Write this token.
        fios.writeObject( object);
    }

    void pushThrough() throws IOException
    {
        if( pushedThruLevel == 0)
        {
            // First write of a transaction: opens a new token stream and points both the object
            // stream and the row output at it.
            txnTos = txnTokenWriter.getTokenOutputStream();
            fios.setOutput( txnTos);
            rowDoos.setDataOutput( fios);
        }

        // Write out the non-written tokens on the stack.
        for( int i = pushedThruLevel; i < size(); ++i)
            fios.writeObject( elementAt( i));
        pushedThruLevel = size();
    }

    void pushConditionally( Object object) throws IOException
    {
        // Written only when every open context has already gone out. Otherwise the token is
        // dropped.
        if( pushedThruLevel == size()) // if at top of stack
            // Write this token.
            fios.writeObject( object);
    }

    void closeContext( Object object) throws IOException
    {
        // Example: with size 3 and level 3, the end token is written, the level becomes 2, and the
        // pop leaves size 2. With level 1 and size 3, nothing is written and the entry is only
        // popped.
        if( pushedThruLevel >= size())
        {
            // Close this context.
            fios.writeObject( object);
            // When the level reaches zero the stream is closed, so the next push through opens a
            // fresh stream.
            if( --pushedThruLevel == 0)
                txnTos.close();
        }
        pop();
    }

    Object getTop()
    {
        if( isEmpty())
            return null;
        return peek();
    }

    /**
     * Wraps an insert statement for baseTable in a begin/end context. The begin token and the
     * statement are forced out, the statement writes its contents to a container over fios, and
     * the end token closes the context.
     */
    void pushTearOff( UUID baseTable, _501 execRow) throws _324, IOException
    {
        Object contToken;

        // open context begin
        contToken = contFact.getRepBegin();
        openContext( contToken);

        _701 cm = _700.getFactory().getCurrentContextManager();
        _2033 dmls = contFact.getRepInsertStatement( baseTable, execRow, null, cm);
        _1776 rep = msgFact.getRepWriteContainer( fios);
        pushThrough( dmls);
        dmls.writeToContainer( rep, cm);

        // context end
        contToken = contFact.getRepTxnContextEnd();
        closeContext( contToken);
    }
}
