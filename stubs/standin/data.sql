-- Data of the district file-tracking service stand-in: dates are relative to the day it loads.
INSERT INTO USERS VALUES
    ('SURAT', 'officer', 'secret', 101, 'R. K. Mehta'),
    ('NAVSARI', 'navofficer', 'navsecret', 201, 'S. P. Naik'),
    -- a clerk whose account has not yet been given an id
    ('SURAT', 'clerk', 'secret', NULL, 'N. Desai');

INSERT INTO FILES VALUES
    ('SURAT', '1001', 'Ramesh Patel', '12 Station Road, Surat', '9876543210', 'LAND', 'Olpad', 'Kamrej',
        CURRENT_DATE - 12, CURRENT_DATE - 10, '15/2026', 'A. Shah', 'C101'),
    ('SURAT', '1002', 'Meena Desai', '4 Ring Road, Surat', '9876500001', 'LAND', 'Kamrej', 'Kamrej',
        CURRENT_DATE - 42, CURRENT_DATE - 40, '16/2026', 'A. Shah', 'C101'),
    ('SURAT', '1003', 'Kiran Joshi', '9 Athwa Lines, Surat', '9876500002', 'LAND', 'Bardoli', 'Bardoli',
        CURRENT_DATE - 52, CURRENT_DATE - 50, '17/2026', 'M. Vyas', 'C102'),
    ('SURAT', '1004', 'Hasmukh Rana', '2 Nanpura, Surat', '9876500003', 'LAND', 'Olpad', 'Olpad',
        CURRENT_DATE - 101, CURRENT_DATE - 100, '18/2026', 'A. Shah', 'C101'),
    ('SURAT', '1005', 'Jyoti Modi', '7 Adajan, Surat', '9876500004', 'REVENUE', 'Mandvi', 'Mandvi',
        CURRENT_DATE - 21, CURRENT_DATE - 20, '19/2026', 'M. Vyas', 'C102'),
    ('SURAT', '1006', 'Dinesh Soni', '3 Varachha, Surat', '9876500005', 'REVENUE', 'Palsana', 'Palsana',
        CURRENT_DATE - 71, CURRENT_DATE - 70, '20/2026', 'M. Vyas', 'C102'),
    ('SURAT', '1007', 'Farida Shaikh', '8 Rander, Surat', '9876500006', 'REVENUE', 'Choryasi', 'Choryasi',
        CURRENT_DATE - 86, CURRENT_DATE - 85, '21/2026', 'A. Shah', 'C101'),
    ('SURAT', '1008', 'Gopal Bhatt', '5 Udhna, Surat', '9876500007', 'REVENUE', 'Olpad', 'Olpad',
        CURRENT_DATE - 96, CURRENT_DATE - 95, '22/2026', 'A. Shah', 'C101'),
    ('SURAT', '1009', 'Ila Trivedi', '11 Parle Point, Surat', '9876500008', 'LAND', 'Kamrej', 'Kamrej',
        CURRENT_DATE - 121, CURRENT_DATE - 120, '23/2026', 'M. Vyas', 'C102'),
    ('SURAT', '1010', 'Naran Chauhan', '10 Katargam, Surat', '9876500009', 'LAND', 'Mandvi', 'Mandvi',
        CURRENT_DATE - 111, CURRENT_DATE - 110, '24/2026', 'A. Shah', 'C101'),
    ('NAVSARI', '2001', 'Nita Parmar', '1 Lunsikui, Navsari', '9123456780', 'LAND', 'Jalalpore', 'Jalalpore',
        CURRENT_DATE - 16, CURRENT_DATE - 15, '3/2026', 'P. Gamit', 'N201'),
    ('NAVSARI', '2002', 'Vijay Tandel', '6 Dudhia Talav, Navsari', '9123456781', 'MINING', 'Gandevi', 'Gandevi',
        CURRENT_DATE - 34, CURRENT_DATE - 33, '4/2026', 'P. Gamit', 'N201');

-- every file was sent from the inward desk to its kalam's clerk
INSERT INTO MOVEMENTS SELECT DISTRICT, TRANID, 1, 'Inward Desk', CURRENTOWNER, KALAM, APPDATE, 'મોકલેલ'
    FROM FILES;
INSERT INTO MOVEMENTS VALUES
    ('SURAT', '1001', 2, 'A. Shah', 'Deputy Collector', 'LAND', CURRENT_DATE - 6, 'સ્વીકારેલ'),
    ('SURAT', '1001', 3, 'Deputy Collector', 'A. Shah', 'LAND', CURRENT_DATE - 2, 'પરત'),
    ('SURAT', '1005', 2, 'M. Vyas', 'Mamlatdar', 'REVENUE', CURRENT_DATE - 5, NULL);

INSERT INTO OPINIONS VALUES
    ('SURAT', '1001', 1, 'Talati Olpad', CURRENT_DATE - 9, CURRENT_DATE - 7, 'Land records verified'),
    ('SURAT', '1001', 2, 'Circle Officer', CURRENT_DATE - 5, CURRENT_DATE - 3, 'Site inspected'),
    ('NAVSARI', '2001', 1, 'Talati Jalalpore', CURRENT_DATE - 10, CURRENT_DATE - 8, 'No dues');

INSERT INTO SURVEYS VALUES
    ('SURAT', '1001', '245', '12', '1.25 ha'),
    ('SURAT', '1001', '246/1', '13', '0.80 ha'),
    ('NAVSARI', '2001', '88', '4', '2.10 ha');
