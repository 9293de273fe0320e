#!/usr/bin/env python3
# Builds the textbook databases src/main/res/raw/<name>.db from src/main/sql/<name>.sql (one book
# each: its lessons and its words), each book's placeholder word recordings res/raw/<gradeKey>.zip
# (w<word_id>.mp3 for each word, a WAV made from its pinyin; the app unpacks it into
# db_moxiepai/<gradeKey>/) and the two placeholder carousel images res/raw/yjxs1.png and
# yjxs2.png. The app's table helpers read rows by column position, so the column order below is
# the one they expect. Run: python3 src/main/sql/make_db.py
import glob
import math
import os
import sqlite3
import struct
import zipfile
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
    # BookTableHelper.query reads unit_count unit columns by position, then lesson_num by name and
    # the lesson pairs after it; the app also checks that the unit counts add up to lesson_num.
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


# A placeholder recording is a WAV (8000 Hz, 8-bit unsigned mono PCM; MediaPlayer goes by the
# content, not the name): one plain tone per syllable, 0.24 s (neutral tone 0.12 s), with 0.08 s of
# silence between syllables. Its pitch steps follow the tone number (from the tone mark or a
# trailing digit; none is the neutral tone 5), as periods in samples (whole periods deflate well):
# 1 high level, 2 rising, 3 low dipping, 4 falling, 5 short mid. The server replacement
# (stubs/server/MoxiepaiServer.java) composes an added word's clip from the same tones.
MARKS = 'āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜ'
STEPS = {1: [20], 2: [27, 23, 20], 3: [32, 36, 27], 4: [20, 27, 36], 5: [27]}


def tone(syllable):
    if syllable[-1] in '12345':
        return int(syllable[-1])
    return next((MARKS.index(c) % 4 + 1 for c in syllable if c in MARKS), 5)


def wav(pinyin):
    pcm = bytearray()
    for i, syllable in enumerate(pinyin.split()):
        t = tone(syllable)
        n = (960 if t == 5 else 1920) // len(STEPS[t])
        pcm += b'\x80' * (640 if i else 0)
        for period in STEPS[t]:
            pcm += bytes(128 + round(100 * math.sin(2 * math.pi * (j % period) / period)) for j in range(n))
    return b'RIFF' + struct.pack('<I4s4sIHHIIHH4sI', 36 + len(pcm), b'WAVE', b'fmt ', 16, 1, 1, 8000, 8000, 1, 8,
                                 b'data', len(pcm)) + bytes(pcm)


def recordings(db_path, zip_path):
    db = sqlite3.connect(db_path)
    with zipfile.ZipFile(zip_path, 'w') as z:
        for word_id, pinyin in db.execute('SELECT word_id, pinyin FROM vocabulary_table ORDER BY word_id'):
            # a fixed date keeps the archive the same from run to run
            z.writestr(zipfile.ZipInfo('w%d.mp3' % word_id, (1980, 1, 1, 0, 0, 0)), wav(pinyin),
                       zipfile.ZIP_DEFLATED, 9)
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
        name = os.path.basename(sql)[:-4]
        build(sql, os.path.join(RAW, name + '.db'))
        # the app's folder of a book is grade63_<grade>_<term> (tb65_yuwen_g3_1 -> grade63_3_1)
        recordings(os.path.join(RAW, name + '.db'), os.path.join(RAW, 'grade63_' + name.split('_g')[1] + '.zip'))
    png(os.path.join(RAW, 'yjxs1.png'), (70, 130, 180))
    png(os.path.join(RAW, 'yjxs2.png'), (230, 126, 34))
