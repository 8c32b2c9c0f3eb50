#!/usr/bin/env python3
"""Writes src/main/assets/cwconstant.db, the constant tables that db/constant/SqliteUtils reads."""
import os, sqlite3, sys

out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "cwconstant.db")
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.executescript("""
CREATE TABLE android_metadata (locale TEXT);
CREATE TABLE contry (code TEXT, name_en TEXT, name_zh TEXT, iso2 TEXT, iso3 TEXT, fullCode TEXT, cleanCode TEXT);
CREATE TABLE currency (_order INTEGER, display_en TEXT, name_en TEXT, display_zh TEXT, name_zh TEXT, symbol TEXT, value TEXT);
CREATE TABLE categories (name_en TEXT, name_zh TEXT, value TEXT);
CREATE TABLE manufacturers (name_en TEXT, name_zh TEXT, value TEXT);
""")
db.execute("INSERT INTO android_metadata VALUES (?)", ("en_US",))
db.executemany("INSERT INTO contry VALUES (?,?,?,?,?,?,?)", [
    ("86", "China", "中国", "CN", "CHN", "+86", "86"),
    ("852", "Hong Kong", "中国香港", "HK", "HKG", "+852", "852"),
    ("1", "United States", "美国", "US", "USA", "+1", "1"),
    ("44", "United Kingdom", "英国", "GB", "GBR", "+44", "44"),
    ("33", "France", "法国", "FR", "FRA", "+33", "33"),
    ("49", "Germany", "德国", "DE", "DEU", "+49", "49"),
    ("81", "Japan", "日本", "JP", "JPN", "+81", "81"),
    ("65", "Singapore", "新加坡", "SG", "SGP", "+65", "65"),
])
db.executemany("INSERT INTO currency VALUES (?,?,?,?,?,?,?)", [
    (1, "Chinese Yuan (CNY)", "Chinese Yuan", "人民币 (CNY)", "人民币", "￥", "CNY"),
    (2, "US Dollar (USD)", "US Dollar", "美元 (USD)", "美元", "$", "USD"),
    (3, "Euro (EUR)", "Euro", "欧元 (EUR)", "欧元", "€", "EUR"),
    (4, "Hong Kong Dollar (HKD)", "Hong Kong Dollar", "港币 (HKD)", "港币", "HK$", "HKD"),
    (5, "British Pound (GBP)", "British Pound", "英镑 (GBP)", "英镑", "£", "GBP"),
])
db.executemany("INSERT INTO categories VALUES (?,?,?)", [
    ("All categories", "所有机型", ""),
    ("Turboprop", "涡桨飞机", "turboprop"),
    ("Light jet", "轻型公务机", "light"),
    ("Midsize jet", "中型公务机", "midsize"),
    ("Super midsize jet", "超中型公务机", "super_midsize"),
    ("Heavy jet", "大型公务机", "heavy"),
    ("Airliner", "公务客机", "airliner"),
])
db.executemany("INSERT INTO manufacturers VALUES (?,?,?)", [
    ("Airbus", "空客", "airbus"),
    ("Boeing", "波音", "boeing"),
    ("Bombardier", "庞巴迪", "bombardier"),
    ("Cessna", "赛斯纳", "cessna"),
    ("Dassault", "达索", "dassault"),
    ("Embraer", "巴西航空工业", "embraer"),
    ("Gulfstream", "湾流", "gulfstream"),
])
db.commit()
db.close()
