// Stand-in for the shop's API server (stubs/server): the endpoints of addresses, wallet, coupons, favourites and footprints (jobs shopping 39-49),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

public final class WalletApi {

    private final ShopState state;

    WalletApi(ShopState state) {
        this.state = state;
    }
}
