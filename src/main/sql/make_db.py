#!/usr/bin/env python3
# Builds the textbook databases src/main/res/raw/<name>.db from src/main/sql/<name>.sql (one book
# each: its lessons and its words) and the two placeholder carousel images res/raw/yjxs1.png and
# yjxs2.png. The app's table helpers read rows by column position, so the column order below is
# the one they expect. Run: python3 src/main/sql/make_db.py
import glob
import os
import sqlite3
import struct
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
RAW = os.path.join(HERE, '..', 'res', 'raw')

SCHEMA = """
CREATE TABLE android_metadata(locale TEXT);
INSERT INTO android_metadata VALUES('zh_CN');
CREATE TABLE vocabulary_table(_id INT, word_id INT, word_CN TEXT, pinyin TEXT, audio_path TEXT,
  unit_No INT, lesson_No INT, word_length INT, dictation_count INT DEFAULT 0,
  error_count INT DEFAULT 0, user_defined INT DEFAULT 0);
CREATE TABLE dictation_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, dictation_count INT,
  error_feedback INT, error_word INT, correct_rate REAL, dictation_time TEXT, read_count INT,
  read_interval INT, words_count INT, %s, paper_name TEXT);
CREATE TABLE errors_table(_id INTEGER PRIMARY KEY AUTOINCREMENT, word_id INT, error_count INT,
  dictation_time TEXT);
CREATE TABLE statistic_table(persistence_days INT, clock_in TEXT);
INSERT INTO statistic_table VALUES(0, '');
CREATE TEMP TABLE book(subject_category TEXT, book_name TEXT);
CREATE TEMP TABLE lesson(unit_No INT, lesson_No INT, title TEXT);
""" % ', '.join('word_id%d INT' % i for i in range(1, 61))

# Words are numbered in file order; unit_No comes from the lesson list.
FILL_WORDS = """
UPDATE vocabulary_table SET _id = rowid, word_id = rowid, word_length = length(word_CN),
  audio_path = 'w' || rowid || '.mp3',
  unit_No = (SELECT unit_No FROM lesson WHERE lesson.lesson_No = vocabulary_table.lesson_No);
"""


def build(sql_path, db_path):
    if os.path.exists(db_path):
        os.remove(db_path)
    db = sqlite3.connect(db_path)
    db.executescript(SCHEMA)
    with open(sql_path, encoding='utf-8') as f:
        db.executescript(f.read())
    db.executescript(FILL_WORDS)
    units = [n for _, n in db.execute(
        'SELECT unit_No, count(*) FROM lesson GROUP BY unit_No ORDER BY unit_No')]
    lessons = db.execute('SELECT lesson_No, unit_No, title, (SELECT count(*) FROM vocabulary_table v'
                         ' WHERE v.lesson_No = l.lesson_No) FROM lesson l ORDER BY lesson_No').fetchall()
    # BookTableHelper.query walks the row by position: unit_count unit columns, then lesson_num
    # pairs; the app also checks that the unit counts add up to lesson_num.
    assert [l[0] for l in lessons] == list(range(1, len(lessons) + 1)), sql_path
    assert [l[1] for l in lessons] == sorted(l[1] for l in lessons), sql_path
    assert len(units) <= 15 and len(lessons) <= 50 and all(l[3] > 0 for l in lessons), sql_path
    assert db.execute('SELECT count(*) FROM vocabulary_table WHERE unit_No IS NULL').fetchone()[0] == 0
    cols = ['check_code INT', 'locked INT', 'subject_category TEXT', 'book_name TEXT', 'unit_count INT']
    cols += ['unit%d_lesson_num INT' % (i + 1) for i in range(len(units))] + ['lesson_num INT']
    for i in range(len(lessons)):
        cols += ['lesson%d_title TEXT' % (i + 1), 'lesson%d_word_num INT' % (i + 1)]
    subject, name = db.execute('SELECT subject_category, book_name FROM book').fetchone()
    values = [1, 0, subject, name, len(units)] + units + [len(lessons)]
    for l in lessons:
        values += [l[2], l[3]]
    db.execute('CREATE TABLE book_table(%s)' % ', '.join(cols))
    db.execute('INSERT INTO book_table VALUES(%s)' % ','.join('?' * len(values)), values)
    db.execute('PRAGMA user_version = 1')
    db.commit()
    db.execute('VACUUM')
    db.close()


def png(path, rgb, width=320, height=160):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    rows = (b'\0' + bytes(rgb) * width) * height
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


if __name__ == '__main__':
    os.makedirs(RAW, exist_ok=True)
    for sql in sorted(glob.glob(os.path.join(HERE, 'tb*.sql'))):
        build(sql, os.path.join(RAW, os.path.basename(sql)[:-4] + '.db'))
    png(os.path.join(RAW, 'yjxs1.png'), (70, 130, 180))
    png(os.path.join(RAW, 'yjxs2.png'), (230, 126, 34))
