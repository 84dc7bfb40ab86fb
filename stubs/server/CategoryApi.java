package server;

/** The category tab: data.json "categories", first level with tag and right page (big picture, second and third levels). */
class CategoryApi {

    static void register() {
        StubServer.route("api/category/tree", call -> call.store.data.get("categories"));
    }
}
