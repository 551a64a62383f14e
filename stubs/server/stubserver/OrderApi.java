// Stand-in for the shop's API server (stubs/server): the endpoints of orders and after-sales (jobs shopping 23-38),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

public final class OrderApi {

    private final ShopState state;

    OrderApi(ShopState state) {
        this.state = state;
    }
}
