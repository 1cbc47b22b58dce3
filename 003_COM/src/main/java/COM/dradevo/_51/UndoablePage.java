package COM.dradevo._51;

import COM.dradevo._13._928;
import COM.dradevo._4._129;
import COM.dradevo._4._141;
import COM.dradevo._4._718;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;

/**
 *      A page operation that generates instances of _718 that know
 *      how to undo an action.
 */

public abstract class UndoablePage extends _859
        implements _141
{

        protected UndoablePage(_928 handler)
        {
                super(handler);
        }

        public UndoablePage()
        {
                super();

        }

        /**
         *   Create an undo instance that corresponds to this logical operation.
         *   This is where we do the actual fetch of the page as well.
         */
        public _718 generateUndo
        (
                _129 instant,
                InputStream  in
        )
                throws _324
        {
                // The page is fetched here, at the given instant, so the returned undo holds the
                // page it will act on.
                _928 ph = findpage(instant);

                // preDirty is called before the undo object is built around ph.
                ph.preDirty();          // I am about to dirty this page

                return new _1103(ph, this);
        }

        /**
         *   Undo a logical operation.
         */
        public abstract void undoMe
        (
                _129 instant,
                _928 ph,
                _219 xa,
                InputStream                             in
        )
                throws _324, IOException;
}
