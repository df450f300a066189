-- The bundled database: the build runs  sqlite3 target/assets/mealtime.db < src/main/assets/mealtime.sql
-- and the app copies mealtime.db from its assets on first start (starter._initialisedatabase).
--
-- The schema is the one the app's SQL implies (co's table readers and inserts, thesettings, userdefcooklist,
-- ovenunits, starter). Id and number columns have INTEGER or REAL affinity, because the code compares them
-- with quoted literals (IngredID = '5', IngredID <= '199'). Text columns are NOT NULL DEFAULT '', because
-- every reader trims what it reads.
--
-- Conventions the code uses for the data:
--   * -100001 marks an empty cooking time or temperature (co._emptytimeind, co._emptytempind);
--     CookerUnitsID or CookLocationID 0 means none chosen.
--   * AmountPerPerson < 0 (co._emptyamountind = -1) means no amount that scales with the number of people.
--   * Steps with MealID -1 are an ingredient's default steps; steps with a meal's id are that meal's own.
--   * Prep and serve steps: StepID order, each with a Duration in minutes, Flexible and Busy 0/1.
--   * Cook steps: Time in minutes after cooking starts (>= 0) or before it ends (< 0); the row with the
--     highest StepID is "stop cooking" and its Time is the whole cooking time. Cook rows are written with
--     Duration 1, Flexible 0, Busy 1.
--   * "^<^id^text" in a step's Details adds ingredient id to the ingredient that owns the step.
--   * Ids: example meals 1-3 (co._maxexamplemealid), example ingredients 1-31 (co._maxexampleingredid);
--     meals 4-5 and ingredients 40-199 are kept for the Christmas data, which this database does not hold.
--   * No TextExcerpts rows and no <Amount> tags in steps: those are 'Pro' data.

PRAGMA foreign_keys = OFF;
BEGIN TRANSACTION;

DROP TABLE IF EXISTS GenInfo;
DROP TABLE IF EXISTS Meals;
DROP TABLE IF EXISTS Ingredients;
DROP TABLE IF EXISTS MealIngredients;
DROP TABLE IF EXISTS IngredientPrepSteps;
DROP TABLE IF EXISTS IngredientCookSteps;
DROP TABLE IF EXISTS IngredientServeSteps;
DROP TABLE IF EXISTS CookerUnits;
DROP TABLE IF EXISTS CookingLocations;
DROP TABLE IF EXISTS IngredientCategories;
DROP TABLE IF EXISTS MealCategories;
DROP TABLE IF EXISTS TextExcerpts;

-- One row per name; co._readgeninfotable counts a name as found only when exactly one row matches.
CREATE TABLE GenInfo (
  FieldName TEXT NOT NULL DEFAULT '' PRIMARY KEY,
  IntField  INTEGER DEFAULT 0,
  RealField REAL DEFAULT 0,
  TextField TEXT NOT NULL DEFAULT ''
);

-- AUTOINCREMENT with the sequences set at the end: a new row inserted without an id gets 6 or more
-- (meals) and 200 or more (ingredients), past the example and Christmas ids.
CREATE TABLE Meals (
  MealID INTEGER PRIMARY KEY AUTOINCREMENT,
  Name TEXT NOT NULL DEFAULT '',
  ShortName TEXT NOT NULL DEFAULT '',
  Ingredients TEXT NOT NULL DEFAULT '',          -- the ingredient names, for the meal search (LIKE)
  CategoryID INTEGER DEFAULT 0,                  -- MealCategories.CategoryID
  Notes TEXT NOT NULL DEFAULT '',
  OvenPreheatTime INTEGER DEFAULT 0,             -- minutes
  OvenOffTimeBeforeServing INTEGER DEFAULT 0,    -- minutes
  CombineTimeBeforeServe INTEGER DEFAULT 0,      -- minutes
  CookerUnits TEXT NOT NULL DEFAULT '',          -- a unit's text (not an id)
  CookingTemp INTEGER DEFAULT 0,
  LastServeTimeH INTEGER DEFAULT 0,
  LastServeTimeM INTEGER DEFAULT 0,
  LastStartInM INTEGER DEFAULT 0,
  GroupSizeR REAL DEFAULT 0                      -- the number of people the meal serves
);

CREATE TABLE Ingredients (
  IngredID INTEGER PRIMARY KEY AUTOINCREMENT,
  Name TEXT NOT NULL DEFAULT '',
  ShortName TEXT NOT NULL DEFAULT '',
  SubTitle TEXT NOT NULL DEFAULT '',
  CategoryID INTEGER DEFAULT 0,                  -- IngredientCategories.CategoryID
  Notes TEXT NOT NULL DEFAULT '',
  Amounts TEXT NOT NULL DEFAULT '',
  CookingTime INTEGER DEFAULT -100001,           -- the default cook details
  CookerUnitsID INTEGER DEFAULT 0,
  CookingTemp INTEGER DEFAULT -100001,
  CookLocationID INTEGER DEFAULT 0
);

CREATE TABLE MealIngredients (
  MealID INTEGER NOT NULL,
  IngredID INTEGER NOT NULL,
  CookingTime INTEGER DEFAULT -100001,           -- this meal's cook details for the ingredient
  CookerUnitsID INTEGER DEFAULT 0,
  CookingTemp INTEGER DEFAULT -100001,
  CookLocationID INTEGER DEFAULT 0,
  FixedTiming INTEGER DEFAULT 0,
  AmountPerPerson REAL DEFAULT -1,
  AmountUnits TEXT NOT NULL DEFAULT '',
  MakeUpAmount REAL DEFAULT 0,
  MakeUpUnits TEXT NOT NULL DEFAULT '',
  MakeUpWith TEXT NOT NULL DEFAULT '',
  ThisIngredFor REAL DEFAULT 0,
  PRIMARY KEY (MealID, IngredID)
);

-- Prep and serve rows are written without a Time (co._insertingredientpreporservestep) and read with Time 0.
CREATE TABLE IngredientPrepSteps (
  MealID INTEGER NOT NULL,
  IngredID INTEGER NOT NULL,
  StepID INTEGER NOT NULL,
  Time INTEGER DEFAULT 0,
  Details TEXT NOT NULL DEFAULT '',
  Duration INTEGER DEFAULT 0,
  Flexible INTEGER DEFAULT 0,
  Busy INTEGER DEFAULT 0,
  PRIMARY KEY (MealID, IngredID, StepID)
);

CREATE TABLE IngredientCookSteps (
  MealID INTEGER NOT NULL,
  IngredID INTEGER NOT NULL,
  StepID INTEGER NOT NULL,
  Time INTEGER DEFAULT 0,
  Details TEXT NOT NULL DEFAULT '',
  Duration INTEGER DEFAULT 1,
  Flexible INTEGER DEFAULT 0,
  Busy INTEGER DEFAULT 1,
  PRIMARY KEY (MealID, IngredID, StepID)
);

CREATE TABLE IngredientServeSteps (
  MealID INTEGER NOT NULL,
  IngredID INTEGER NOT NULL,
  StepID INTEGER NOT NULL,
  Time INTEGER DEFAULT 0,
  Details TEXT NOT NULL DEFAULT '',
  Duration INTEGER DEFAULT 0,
  Flexible INTEGER DEFAULT 0,
  Busy INTEGER DEFAULT 0,
  PRIMARY KEY (MealID, IngredID, StepID)
);

CREATE TABLE CookerUnits (
  CookerUnitsID INTEGER PRIMARY KEY,
  CookerUnitsSetting TEXT NOT NULL DEFAULT ''
);

CREATE TABLE CookingLocations (
  CookLocationID INTEGER PRIMARY KEY,
  CookLocationText TEXT NOT NULL DEFAULT '',
  OvenInd INTEGER DEFAULT 0
);

CREATE TABLE IngredientCategories (
  CategoryID INTEGER PRIMARY KEY,
  CategoryDesc TEXT NOT NULL DEFAULT ''
);

CREATE TABLE MealCategories (
  CategoryID INTEGER PRIMARY KEY,
  CategoryDesc TEXT NOT NULL DEFAULT ''
);

-- 'Pro' data: left empty here. co._readtextexcerptstable adds its three fixed entries itself.
CREATE TABLE TextExcerpts (
  aText TEXT NOT NULL DEFAULT '',
  Shortcut TEXT NOT NULL DEFAULT ''
);

-- The database version that co._dbvsnvalid accepts; starter adds a DBVsn row only when none is found.
INSERT INTO GenInfo (FieldName, IntField, RealField, TextField) VALUES ('DBVsn', 50001, -1, '5.0.1');

-- Location 1 is the oven (ovenunits converts only CookLocationID 1); the first row is fixed in the settings.
INSERT INTO CookingLocations (CookLocationID, CookLocationText, OvenInd) VALUES
  (1, 'Oven', 1),
  (2, 'Hob', 0),
  (3, 'Microwave', 0),
  (4, 'Grill', 0),
  (5, 'Slow Cooker', 0),
  (6, 'Steamer', 0);

-- 1-4 are the temperature units that co._validatecookdets knows; 1-3 are the ones ovenunits sets
-- (starter._starttempdegc/degf/gasmark). The first two rows are fixed in the settings.
INSERT INTO CookerUnits (CookerUnitsID, CookerUnitsSetting) VALUES
  (1, '°C'),
  (2, '°F'),
  (3, 'Gas Mark'),
  (4, '%');

-- co finds Equipment and Combined by name; they are the two fixed rows in the settings.
INSERT INTO IngredientCategories (CategoryID, CategoryDesc) VALUES
  (1, 'Equipment'),
  (2, 'Combined'),
  (3, 'Meat'),
  (4, 'Fish'),
  (5, 'Vegetables'),
  (6, 'Potatoes, Rice and Pasta'),
  (7, 'Sauces and Gravies'),
  (8, 'Desserts'),
  (9, 'Bread'),
  (10, 'Other');

-- Every meal category can be changed in the settings.
INSERT INTO MealCategories (CategoryID, CategoryDesc) VALUES
  (1, 'Main Courses'),
  (2, 'Starters'),
  (3, 'Desserts'),
  (4, 'Breakfasts'),
  (5, 'Light Meals');

-- The example meals. Their oven temperatures are for a fan oven in °C and their amounts are metric,
-- as ovenunits assumes ("the meals that are built-in to the app assume ... a Fan oven, °C, and metric").
-- CookerUnits/CookingTemp are left empty: the oven setting follows from the ingredients
-- (co._ingredsatsametemp), which ovenunits converts.
INSERT INTO Meals (MealID, Name, ShortName, Ingredients, CategoryID, Notes, OvenPreheatTime,
                   OvenOffTimeBeforeServing, CombineTimeBeforeServe, CookerUnits, CookingTemp,
                   LastServeTimeH, LastServeTimeM, LastStartInM, GroupSizeR) VALUES
  (1, 'Roast Chicken Dinner', 'Roast Chicken',
   'Roast Chicken, Roast Potatoes, Carrots, Peas, Gravy, Roasting Tin', 1,
   'A classic roast. The chicken and the potatoes share the oven at the same temperature.',
   15, 5, 0, '', 0, 13, 0, 0, 4),
  (2, 'Apple Crumble with Custard', 'Apple Crumble',
   'Apple Crumble, Custard, Pouring Cream, Baking Dish', 3,
   'A warm pudding. Serve with custard, cream, or both.',
   15, 10, 0, '', 0, 19, 30, 0, 4),
  (3, 'Spaghetti Bolognese with Garlic Bread', 'Bolognese',
   'Bolognese Sauce, Minced Beef, Onion, Olive Oil, Chopped Tomatoes, Spaghetti, Garlic Bread, Large Saucepan', 1,
   'The sauce is a combined ingredient: the beef, onion, oil and tomatoes are added to it as it cooks.',
   10, 0, 0, '', 0, 18, 30, 0, 4);

-- The example ingredients, with their default cook details.
INSERT INTO Ingredients (IngredID, Name, ShortName, SubTitle, CategoryID, Notes, Amounts,
                         CookingTime, CookerUnitsID, CookingTemp, CookLocationID) VALUES
  (1, 'Pouring Cream', 'Cream', 'single', 8, 'Keep in the fridge until needed.', 'About 40 ml per person.',
   -100001, 0, -100001, 0),
  (2, 'Roast Chicken', '', 'whole', 3, 'A chicken of about 1.6 kg feeds four.', 'About 400 g (raw weight) per person.',
   90, 1, 180, 1),
  (3, 'Roast Potatoes', 'Potatoes', '', 6, 'Floury potatoes give the crispest roast potatoes.', 'About 250 g per person.',
   60, 1, 180, 1),
  (4, 'Carrots', '', 'sliced', 5, '', 'About 80 g per person.',
   15, 0, -100001, 2),
  (5, 'Peas', '', 'frozen', 5, '', 'About 80 g per person.',
   4, 4, 100, 3),
  (6, 'Gravy', '', 'from granules', 7, '', 'About 10 g of granules and 70 ml of water per person.',
   5, 0, -100001, 2),
  (7, 'Roasting Tin', '', 'large', 1, '', '',
   -100001, 0, -100001, 0),
  (8, 'Apple Crumble', 'Crumble', 'homemade', 8, 'Cooking apples work best.', 'A 20 cm dish serves four.',
   40, 1, 180, 1),
  (9, 'Custard', '', 'from powder', 7, '', 'About 6 g of powder and 140 ml of milk per person.',
   8, 0, -100001, 2),
  (10, 'Baking Dish', '', '20 cm', 1, '', '',
   -100001, 0, -100001, 0),
  (11, 'Bolognese Sauce', 'Bolognese', '', 2, 'The beef, onion, oil and tomatoes are added to the sauce in its steps.', '',
   30, 0, -100001, 2),
  (12, 'Minced Beef', 'Mince', 'lean', 3, '', 'About 125 g per person.',
   -100001, 0, -100001, 0),
  (13, 'Onion', '', 'chopped', 5, '', 'Half an onion per person.',
   -100001, 0, -100001, 0),
  (14, 'Olive Oil', 'Oil', '', 10, '', 'About 15 ml per person.',
   -100001, 0, -100001, 0),
  (15, 'Chopped Tomatoes', 'Tomatoes', 'tinned', 5, '', 'Half a 400 g tin per person.',
   -100001, 0, -100001, 0),
  (16, 'Spaghetti', '', 'dried', 6, '', 'About 100 g per person.',
   10, 0, -100001, 2),
  (17, 'Garlic Bread', '', 'baguette', 9, '', 'A quarter of a baguette per person.',
   12, 1, 200, 1),
  (18, 'Large Saucepan', 'Saucepan', '', 1, '', '',
   -100001, 0, -100001, 0);

-- Amounts per person, with this meal's cook details for each ingredient.
INSERT INTO MealIngredients (MealID, IngredID, CookingTime, CookerUnitsID, CookingTemp, CookLocationID,
                             FixedTiming, AmountPerPerson, AmountUnits, MakeUpAmount, MakeUpUnits,
                             MakeUpWith, ThisIngredFor) VALUES
  (1, 2, 90, 1, 180, 1, 0, 0.25, 'whole chicken', 0, '', '', 0),
  (1, 3, 60, 1, 180, 1, 0, 250, 'g', 0, '', '', 0),
  (1, 4, 15, 0, -100001, 2, 0, 80, 'g', 0, '', '', 0),
  (1, 5, 4, 4, 100, 3, 0, 80, 'g', 0, '', '', 0),
  (1, 6, 5, 0, -100001, 2, 0, 10, 'g', 70, 'ml', 'boiling water', 0),
  (1, 7, -100001, 0, -100001, 0, 0, -1, '', 0, '', '', 0),
  (2, 8, 40, 1, 180, 1, 0, 0.25, 'crumble (20 cm dish)', 0, '', '', 0),
  (2, 9, 8, 0, -100001, 2, 0, 6, 'g', 140, 'ml', 'milk', 0),
  (2, 1, -100001, 0, -100001, 0, 0, 40, 'ml', 0, '', '', 0),
  (2, 10, -100001, 0, -100001, 0, 0, -1, '', 0, '', '', 0),
  (3, 11, 30, 0, -100001, 2, 0, -1, '', 0, '', '', 0),
  (3, 12, -100001, 0, -100001, 0, 0, 125, 'g', 0, '', '', 0),
  (3, 13, -100001, 0, -100001, 0, 0, 0.5, 'onion', 0, '', '', 0),
  (3, 14, -100001, 0, -100001, 0, 0, 15, 'ml', 0, '', '', 0),
  (3, 15, -100001, 0, -100001, 0, 0, 0.5, 'tin (400 g)', 0, '', '', 0),
  (3, 16, 10, 0, -100001, 2, 0, 100, 'g', 0, '', '', 0),
  (3, 17, 12, 1, 200, 1, 0, 0.25, 'baguette', 0, '', '', 0),
  (3, 18, -100001, 0, -100001, 0, 0, -1, '', 0, '', '', 0);

-- Default steps (MealID -1). Durations in minutes.
INSERT INTO IngredientPrepSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy) VALUES
  (-1, 2, 1, 0, 'Take the chicken out of the fridge.', 30, 1, 0),
  (-1, 2, 2, 0, 'Season the chicken and put it in the roasting tin.', 5, 0, 1),
  (-1, 3, 1, 0, 'Peel the potatoes and cut them into even chunks.', 15, 1, 1),
  (-1, 3, 2, 0, 'Parboil the potatoes, then drain them and shake to rough the edges.', 12, 0, 1),
  (-1, 4, 1, 0, 'Peel and slice the carrots.', 10, 1, 1),
  (-1, 4, 2, 0, 'Bring a pan of water to the boil.', 5, 1, 0),
  (-1, 6, 1, 0, 'Boil the kettle.', 3, 1, 0),
  (-1, 8, 1, 0, 'Peel, core and slice the apples into the baking dish.', 15, 1, 1),
  (-1, 8, 2, 0, 'Rub the butter into the flour and sugar, and spread it over the apples.', 10, 1, 1),
  (-1, 9, 1, 0, 'Mix the custard powder and sugar with a little of the milk.', 3, 1, 1),
  (-1, 11, 1, 0, 'Peel and chop the onion.', 5, 1, 1),
  (-1, 11, 2, 0, '^<^14^@ add Olive Oil to the saucepan and heat it.', 2, 0, 1),
  (-1, 11, 3, 0, '^<^13^@ add Onion, and fry it until soft.', 5, 0, 1),
  (-1, 11, 4, 0, '^<^12^@ add Minced Beef, and brown it all over.', 8, 0, 1),
  (-1, 16, 1, 0, 'Bring a large pan of salted water to the boil.', 10, 1, 0),
  (-1, 17, 1, 0, 'Unwrap the garlic bread and put it on a baking tray.', 2, 1, 1);

-- Cook steps: Time after the start (>= 0) or before the end (< 0); the last StepID stops cooking and
-- holds the whole cooking time.
INSERT INTO IngredientCookSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy) VALUES
  (-1, 2, 1, 45, 'Baste the chicken.', 1, 0, 1),
  (-1, 2, 2, -15, 'Check that the chicken juices run clear.', 1, 0, 1),
  (-1, 2, 3, 90, 'stop cooking', 1, 0, 1),
  (-1, 3, 1, 30, 'Turn the potatoes.', 1, 0, 1),
  (-1, 3, 2, 60, 'stop cooking', 1, 0, 1),
  (-1, 4, 1, 10, 'Test the carrots with a knife.', 1, 0, 1),
  (-1, 4, 2, 15, 'stop cooking', 1, 0, 1),
  (-1, 5, 1, 2, 'Stir the peas.', 1, 0, 1),
  (-1, 5, 2, 4, 'stop cooking', 1, 0, 1),
  (-1, 6, 1, 0, 'Whisk the granules into the boiling water.', 1, 0, 1),
  (-1, 6, 2, 5, 'stop cooking', 1, 0, 1),
  (-1, 8, 1, -10, 'Check that the top is golden.', 1, 0, 1),
  (-1, 8, 2, 40, 'stop cooking', 1, 0, 1),
  (-1, 9, 1, 4, 'Stir until the custard thickens.', 1, 0, 1),
  (-1, 9, 2, 8, 'stop cooking', 1, 0, 1),
  (-1, 11, 1, 0, '^<^15^@ add Chopped Tomatoes, and bring to the boil.', 1, 0, 1),
  (-1, 11, 2, 15, 'Stir the sauce.', 1, 0, 1),
  (-1, 11, 3, 30, 'stop cooking', 1, 0, 1),
  (-1, 16, 1, 5, 'Stir the spaghetti.', 1, 0, 1),
  (-1, 16, 2, 10, 'stop cooking', 1, 0, 1),
  (-1, 17, 1, -3, 'Check that the garlic bread is crisp.', 1, 0, 1),
  (-1, 17, 2, 12, 'stop cooking', 1, 0, 1);

INSERT INTO IngredientServeSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy) VALUES
  (-1, 1, 1, 0, 'Take the cream out of the fridge.', 10, 1, 0),
  (-1, 2, 1, 0, 'Rest the chicken, covered with foil.', 15, 1, 0),
  (-1, 2, 2, 0, 'Carve the chicken.', 5, 0, 1),
  (-1, 3, 1, 0, 'Put the potatoes in a warm dish.', 2, 0, 1),
  (-1, 4, 1, 0, 'Drain the carrots.', 2, 0, 1),
  (-1, 5, 1, 0, 'Put the peas in a warm dish.', 1, 0, 1),
  (-1, 6, 1, 0, 'Pour the gravy into a jug.', 1, 0, 1),
  (-1, 8, 1, 0, 'Leave the crumble to cool a little.', 10, 1, 0),
  (-1, 9, 1, 0, 'Pour the custard into a jug.', 1, 0, 1),
  (-1, 11, 1, 0, 'Season the sauce to taste.', 2, 0, 1),
  (-1, 16, 1, 0, 'Drain the spaghetti.', 2, 0, 1),
  (-1, 17, 1, 0, 'Slice the garlic bread.', 2, 0, 1);

-- Each example meal also holds its own copy of the steps of its ingredients, so the meal's time line
-- reads them under its own MealID.
INSERT INTO IngredientPrepSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy)
  SELECT mi.MealID, s.IngredID, s.StepID, s.Time, s.Details, s.Duration, s.Flexible, s.Busy
  FROM MealIngredients mi JOIN IngredientPrepSteps s ON s.IngredID = mi.IngredID AND s.MealID = -1;
INSERT INTO IngredientCookSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy)
  SELECT mi.MealID, s.IngredID, s.StepID, s.Time, s.Details, s.Duration, s.Flexible, s.Busy
  FROM MealIngredients mi JOIN IngredientCookSteps s ON s.IngredID = mi.IngredID AND s.MealID = -1;
INSERT INTO IngredientServeSteps (MealID, IngredID, StepID, Time, Details, Duration, Flexible, Busy)
  SELECT mi.MealID, s.IngredID, s.StepID, s.Time, s.Details, s.Duration, s.Flexible, s.Busy
  FROM MealIngredients mi JOIN IngredientServeSteps s ON s.IngredID = mi.IngredID AND s.MealID = -1;

-- Ids up to 5 (meals) and 199 (ingredients) are kept for the built-in data.
UPDATE sqlite_sequence SET seq = 5 WHERE name = 'Meals';
UPDATE sqlite_sequence SET seq = 199 WHERE name = 'Ingredients';

COMMIT;
