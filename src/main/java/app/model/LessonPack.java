/*
 * Describes a textbook package: subject, grade, publisher, unit names, lesson names and lesson
 * counts.
 */
package app.model;

//课包实体类
public class LessonPack {
    public String[] unitNames;
    public String[] lessonNames;
    public int[] lessonCounts;
    public String subject;
    public String grade;
    public String publisher;

    public LessonPack() {
        // Arrays start null, so callers must assign them before indexing.
        unitNames = null;
        lessonNames = null;
        lessonCounts = null;
        subject = "";
        grade = "";
        publisher = "";
    }
}
