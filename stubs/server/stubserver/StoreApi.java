// Stand-in for the shop's API server (stubs/server): the endpoints of special goods, overseas, flash sales, categories, brands and shop pages (jobs promo 18-27),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

public final class StoreApi {

    private final ShopState state;

    StoreApi(ShopState state) {
        this.state = state;
    }
}
