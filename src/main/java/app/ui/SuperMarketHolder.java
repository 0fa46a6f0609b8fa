/*
 * A DiamondPurchaseHelper that adds only a reference to the SuperMarket it was built for.
 */
package app.ui;

import purchase.DiamondPurchaseHelper;
import com.dorlario.pellatix.SuperMarket;

public final class SuperMarketHolder extends DiamondPurchaseHelper {

    public final SuperMarket market2;
    public SuperMarketHolder(SuperMarket market2) {
        this.market2 = market2;
    }
}
