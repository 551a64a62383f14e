// Stand-in for the shop's API server (stubs/server): the endpoints of products, cart, checkout and payment (jobs shopping 1-22),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

public final class ShoppingApi {

    private final ShopState state;

    ShoppingApi(ShopState state) {
        this.state = state;
    }
}
