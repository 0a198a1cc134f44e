/*
 * A Sticker subtype that adds no state or behaviour of its own.
 */
package app.lasso.sticker;

public class LassoSticker extends Sticker {

    public LassoSticker() {
        super();
    }
}
