// Part of the school's API server stand-in (see StubApiServer): the announced tab's calls.
package calltech.stub;

final class AnnouncedApi {
    private AnnouncedApi() {
    }

    static void register(StubApiServer s) {
    }
}
