// Stand-in for the app's servers: the routes of the QuestionBank part.
package backend;

class QuestionBankRoutes {
    static void install() {
    }
}
