package app.popup;

import java.util.function.ToIntFunction;

//-- KEY: INT FIELD EXTRACTOR
//--     Extracts int values from objects
//-- APPLIED TO: ItemData, PopupAction, ItemInfo, PurchaseData
public final class IntFieldGetter implements ToIntFunction {

    // KEY: TYPE ROUTER
    // Defines which field/logic to extract per case
    public final int kind;

    public IntFieldGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object o) {
        // Any kind other than 0, 1 or 2 is read as PurchaseData, so a wrong kind fails with a
        // ClassCastException.
        switch (kind) {

            // KEY: ITEM QUANTITY
            // Extracts count field from ItemData
            case 0: return ((ItemData) o).count;

            // KEY: ACTION AMOUNT
            // Extracts amount field from PopupAction
            case 1: return ((PopupAction) o).amount;

            // KEY: ITEM VALUE
            // Extracts value field from ItemInfo
            case 2: return ((ItemInfo) o).value;

            // KEY: PURCHASE QUANTITY
            // Extracts quantity field from PurchaseData
            default: return ((PurchaseData) o).quantity;
        }
    }
}
