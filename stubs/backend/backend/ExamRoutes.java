// Stand-in for the app's servers: the routes of the Exam part.
package backend;

class ExamRoutes {
    static void install() {
    }
}
