// Part of the school's API server stand-in (see StubApiServer): settings, password, schools and student photo calls.
package calltech.stub;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StubApiServer s) {
    }
}
