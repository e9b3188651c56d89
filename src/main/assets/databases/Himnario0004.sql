-- Bundled hymn database (built into Himnario0004.db with: sqlite3 Himnario0004.db < Himnario0004.sql)
PRAGMA user_version = 8;
CREATE TABLE himnos(numero INTEGER PRIMARY KEY, titulo TEXT, himno TEXT, nota TEXT, tipo TEXT, autor TEXT, url TEXT);
INSERT INTO himnos VALUES(1, 'CUANDO DESPIERTA EL DÍA', 'Cuando despierta el día
tu luz me viene a buscar;
mi alma canta alegre
y no deja de alabar.', 'Sol', 'Himno de Fe y Alabanza', 'Anónimo', 'https://example.com/himnos/1.html');
INSERT INTO himnos VALUES(2, 'FIRME EN TU PROMESA', 'Firme estoy en tu promesa,
nada me podrá mover;
en tus manos, Padre bueno,
hallo paz y hallo poder.', 'Re', 'Himno de Fe y Alabanza', 'Marta Rivas', '');
INSERT INTO himnos VALUES(3, 'CAMINO DE ESPERANZA', 'Por la senda que has trazado
voy con paso de confianza;
cada piedra del camino
me habla de tu esperanza.', '', 'Himno de Fe y Alabanza', 'Anónimo', '');
INSERT INTO himnos VALUES(4, 'MI CANTO DE HOY', 'Un canto nuevo traigo hoy,
Señor, delante de tu altar;
que cada verso de mi voz
te sepa siempre agradecer.', 'Do', 'Cantico al Señor', 'Pedro Salas', '');
INSERT INTO himnos VALUES(5, 'A TI ELEVO MI CANCIÓN', 'A ti elevo mi canción
con gozo y gratitud;
en tu bondad descansa hoy
mi corazón en quietud.', 'Fa', 'Cantico al Señor', 'Anónimo', '');
INSERT INTO himnos VALUES(6, 'LLUVIA EN EL DESIERTO', 'Como lluvia en el desierto
llega tu palabra fiel;
florece lo que estaba seco
y brota vida otra vez.', 'Mi', 'Lluvias de Bendición', 'Anónimo', 'https://example.com/himnos/6.html');
INSERT INTO himnos VALUES(7, 'MANOS ABIERTAS', 'Con las manos abiertas
recibo tu bendición;
lo que me das cada día
lo comparto con amor.', '', 'Lluvias de Bendición', 'Lucía Gómez', '');
INSERT INTO himnos VALUES(8, 'EL MANANTIAL ESCONDIDO', 'Hay un agua que refresca
al sediento corazón;
quien la bebe ya no busca
otra fuente ni otra voz.', 'La', 'Manantial de Inspiración', 'Anónimo', '');
INSERT INTO himnos VALUES(9, 'SEMILLA DE FE', 'Pequeña es la semilla
que en mi pecho sembró Dios;
con paciencia y con su riego
un gran árbol se formó.', '', 'Manantial de Inspiración', 'Andrés Mora', '');
INSERT INTO himnos VALUES(10, 'ANTE TU TRONO', 'Ante tu trono me inclino,
no tengo nada que dar
más que un corazón rendido
que te quiere adorar.', 'Si', 'Adoración', 'Anónimo', '');
INSERT INTO himnos VALUES(11, 'EN SILENCIO TE ADORO', 'En silencio te adoro,
sin palabras, sin temor;
tu presencia llena todo
como el alba, mi Señor.', '', 'Adoración', 'Anónimo', '');
INSERT INTO himnos VALUES(12, 'ALEGRES CANTAREMOS', 'Alegres cantaremos
con palmas y con voz;
lo que Él ha hecho en nosotros
es digno de canción.', 'Sol', 'Alabanza', 'Anónimo', 'https://example.com/himnos/12.html');
INSERT INTO himnos VALUES(13, 'DANZA DE VICTORIA', 'Se rompen las cadenas,
la noche terminó;
hoy danza mi alma entera
porque Cristo me salvó.', 'Fa#', 'Alabanza', 'Anónimo', '');
INSERT INTO himnos VALUES(14, 'QUE SUENEN LOS PANDEROS', 'Que suenen los panderos
y se alcen nuestras voces;
el pueblo que redimiste
hoy celebra y te conoce.', '', 'Alabanza', 'Rosa Vera', '');
INSERT INTO himnos VALUES(15, 'LA INVITACIÓN', 'Ven, amigo, no importa el ayer;
hay alguien que te quiere ver;
sus brazos abiertos te esperan hoy.', 'Do', 'Coro Evangelistico', 'Anónimo', '');
INSERT INTO himnos VALUES(16, 'HAY UNA PUERTA ABIERTA', 'Hay una puerta abierta
para quien quiera entrar;
Jesús te está llamando,
no tardes más en llegar.', '', 'Coro Evangelistico', 'Anónimo', '');
INSERT INTO himnos VALUES(17, 'IRÉ DONDE ME ENVÍES', 'Iré donde me envíes,
al monte o a la ciudad,
llevando en mis sandalias
noticias de tu paz.', 'Mi', 'Coro Misionero', 'Anónimo', '');
INSERT INTO himnos VALUES(18, 'SEMBRADORES DEL REINO', 'Somos sembradores
de tu reino en el lugar
donde el Padre nos ha puesto
para amar y trabajar.', '', 'Coro Misionero', 'Tomás Ruiz', '');
INSERT INTO himnos VALUES(19, 'NOCHE DE GRATITUD', 'Al terminar este año
te damos gracias, Señor,
por cada día cuidado
y cada pan de tu amor.', 'La', 'Especiales', 'Anónimo', 'https://example.com/himnos/19.html');
INSERT INTO himnos VALUES(20, 'BENDICE ESTA CASA', 'Bendice, Padre, esta casa
que hoy dedicamos a ti;
que en ella reine tu gracia
y se aprenda a compartir.', '', 'Especiales', 'Anónimo', '');
INSERT INTO himnos VALUES(21, 'UN AÑO MÁS DE VIDA', 'Un año más de vida
te regala el Señor;
que cada nuevo día
lo llene con su amor.', 'Re', 'Cumpleaños', 'Anónimo', '');
INSERT INTO himnos VALUES(22, 'FELIZ DÍA, HERMANO', 'Feliz día, hermano,
hoy cantamos para ti;
que Dios guarde tus pasos
y te haga siempre feliz.', '', 'Cumpleaños', 'Anónimo', '');
