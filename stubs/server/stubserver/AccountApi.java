// Stand-in for the shop's API server (stubs/server): the endpoints of account: sign-in, registration, passwords, profile and settings (jobs core 11-26, 35),
// one public method per func name (see ShopApi for the envelope and paging helpers).
package stubserver;

public final class AccountApi {

    private final ShopState state;

    AccountApi(ShopState state) {
        this.state = state;
    }
}
