/*
 * One row of vocabulary_table, with the fields in the column order VocabularyTableHelper reads and
 * writes: _id, word_id, word_CN, pinyin, audio_path, unit_No, lesson_No, word_length,
 * dictation_count, error_count, user_defined.
 */
package app.model;

public class VocabularyWord {
	public int id = 0;				//_id
	public int wordId = 0;			//词语编号
	public String wordCn = "";		//词语
	public String pinyin = "";		//拼音
	public String audioPath = "";	//音频路径
	public int unitNo = 0;			//单元
	public int lessonNo = 0;		//课
	public int wordLength = 0;		//字数
	public int dictationCount = 0;	//默写次数
	public int errorCount = 0;		//错误次数
	public int userDefined = 0;		//自定义词语：1
}
