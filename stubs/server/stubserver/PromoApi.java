// Stand-in for the shop's API server (stubs/server): the endpoints of group buy, bargains, lucky wheel and charity (jobs promo 1-17),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

public final class PromoApi {

    private final ShopState state;

    PromoApi(ShopState state) {
        this.state = state;
    }
}
