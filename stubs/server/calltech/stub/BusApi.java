// Part of the school's API server stand-in (see StubApiServer): the bus tracking calls.
package calltech.stub;

final class BusApi {
    private BusApi() {
    }

    static void register(StubApiServer s) {
    }
}
