package app.config;

/**
 * 各个版本的设置
 */

public class GradeConfig {
    // 数据库文件名
    public static String dbFileName = "tb63_yuwen_g2_1.db";
    // 年级级别默认二年级的上库
    public static String gradeName = "二年级上册";
    // 区分各个设备应用数据保存的键名称 默认二年级上册
    public static String gradeKey = "grade63_2_1";
    // 书本下拉框选中的位置
    public static int bookPosition = 0;
    // 标记数据库文件版本
    public static int version = 0;
}
