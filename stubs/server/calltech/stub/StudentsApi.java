// Part of the school's API server stand-in (see StubApiServer): the students tab's calls.
package calltech.stub;

final class StudentsApi {
    private StudentsApi() {
    }

    static void register(StubApiServer s) {
    }
}
