/*
 * Holds mutable global settings for the selected grade, its id, database version and database file
 * name.
 */
package db.config;

public class AppConfig {

    public static String gradeName = "二年级上册";
    public static String gradeId = "grade63_2_1";
    public static int dbVersion;

    public static String databaseFileName = "tb63_yuwen_g2_1.db";
}
