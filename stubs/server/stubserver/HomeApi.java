// Stand-in for the shop's API server (stubs/server): the endpoints of home, search, stores, messages, push and links (jobs core 4-10, 27-34, 36),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

public final class HomeApi {

    private final ShopState state;

    HomeApi(ShopState state) {
        this.state = state;
    }
}
