/*
 * Maps international dialling codes to country names for the contact step, and resolves a bare
 * code or a full phone number back to an entry. Each constant pairs a name, read from Android
 * string resources through the PrecheckApplication singleton, with a code made of "+" and digits.
 * fromCodeString needs an exact match, and fromPhoneNumber takes the longest code that prefixes
 * the number. When several entries share a code, both lookups return the first one declared, so
 * moving constants changes what they return. orderedValues and justNationality give name-sorted
 * lists for display, and toString renders an entry as "code (name)".
 */
package com.torsarel.precheck.steps.contact

import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.R

/**
 * Codes are not unique, and several are prefixes of others, such as "+262" and "+262639".
 * Declaration order therefore decides which entry a lookup returns. In the entries here, each
 * resource key is the constant name in lowercase. A new entry needs a matching string resource, or
 * the build fails because R.string has no such field. The name is looked up when the enum
 * initializes, not on each read of country.
 */
enum class CountryCode(val country: String, val code: String) {
    /**
     * Enum constants are built once, when the class first initializes, so the first touch of any
     * entry runs every getString call below. That depends on PrecheckApplication.getInstance()
     * already returning a usable application at that moment. The names keep the locale active
     * then, and a later language change does not update them while the process lives.
     */
    AFGHANISTAN(PrecheckApplication.getInstance().getString(R.string.afghanistan),"+93"),
    /**
     * "+35818" is longer than FINLAND's "+358", so fromPhoneNumber returns ALAND for "+35818…"
     * numbers and FINLAND for any other "+358…" number.
     */
    ALAND(PrecheckApplication.getInstance().getString(R.string.aland),"+35818"),
    ALBANIA(PrecheckApplication.getInstance().getString(R.string.albania),"+355"),
    ALGERIA(PrecheckApplication.getInstance().getString(R.string.algeria),"+213"),
    AMERICANSAMOA(PrecheckApplication.getInstance().getString(R.string.americansamoa),"+1684"),
    ANDORRA(PrecheckApplication.getInstance().getString(R.string.andorra),"+376"),
    ANGOLA(PrecheckApplication.getInstance().getString(R.string.angola),"+244"),
    ANGUILLA(PrecheckApplication.getInstance().getString(R.string.anguilla),"+1264"),
    /**
     * Shares "+1268" with BARBUDA below. Because this entry is declared first, both lookups return
     * ANTIGUAANDBARBUDA for that code, and BARBUDA can only be reached through the value lists.
     */
    ANTIGUAANDBARBUDA(PrecheckApplication.getInstance().getString(R.string.antiguaandbarbuda),"+1268"),
    ARGENTINA(PrecheckApplication.getInstance().getString(R.string.argentina),"+54"),
    ARMENIA(PrecheckApplication.getInstance().getString(R.string.armenia),"+374"),
    /**
     * Both Artsakh codes extend ARMENIA's "+374". "+37497123456" matches ARTSAKH2, with 6
     * characters, over ARMENIA, with 4. "+37410123456" matches neither of them and falls back to
     * ARMENIA.
     */
    ARTSAKH(PrecheckApplication.getInstance().getString(R.string.artsakh),"+37447"),
    ARTSAKH2(PrecheckApplication.getInstance().getString(R.string.artsakh2),"+37497"),
    ARUBA(PrecheckApplication.getInstance().getString(R.string.aruba),"+297"),
    ASCENSION(PrecheckApplication.getInstance().getString(R.string.ascension),"+247"),
    AUSTRALIA(PrecheckApplication.getInstance().getString(R.string.australia),"+61"),
    AUSTRIA(PrecheckApplication.getInstance().getString(R.string.austria),"+43"),
    AZERBAIJAN(PrecheckApplication.getInstance().getString(R.string.azerbaijan),"+994"),
    BAHAMAS(PrecheckApplication.getInstance().getString(R.string.bahamas),"+1242"),
    BAHRAIN(PrecheckApplication.getInstance().getString(R.string.bahrain),"+973"),
    BANGLADESH(PrecheckApplication.getInstance().getString(R.string.bangladesh),"+880"),
    BARBADOS(PrecheckApplication.getInstance().getString(R.string.barbados),"+1246"),
    BARBUDA(PrecheckApplication.getInstance().getString(R.string.barbuda),"+1268"),
    BELARUS(PrecheckApplication.getInstance().getString(R.string.belarus),"+375"),
    BELGIUM(PrecheckApplication.getInstance().getString(R.string.belgium),"+32"),
    BELIZE(PrecheckApplication.getInstance().getString(R.string.belize),"+501"),
    BENIN(PrecheckApplication.getInstance().getString(R.string.benin),"+229"),
    BERMUDA(PrecheckApplication.getInstance().getString(R.string.bermuda),"+1441"),
    BHUTAN(PrecheckApplication.getInstance().getString(R.string.bhutan),"+975"),
    BOLIVIA(PrecheckApplication.getInstance().getString(R.string.bolivia),"+591"),
    /**
     * Shares "+5997" with CARIBBEANNETHERLANDS2. BONAIRE is declared earlier, so it is the entry
     * both lookups return for that code.
     */
    BONAIRE(PrecheckApplication.getInstance().getString(R.string.bonaire),"+5997"),
    BOSNIAANDHERZEGOVINA(PrecheckApplication.getInstance().getString(R.string.bosniaandherzegovina),"+387"),
    BOTSWANA(PrecheckApplication.getInstance().getString(R.string.botswana),"+267"),
    BRAZIL(PrecheckApplication.getInstance().getString(R.string.brazil),"+55"),
    /**
     * Shares "+246" with DIEGOGARCIA, which is declared later, so lookups for "+246" return this
     * entry.
     */
    BRITISHINDIANOCEANTERRITORY(PrecheckApplication.getInstance().getString(R.string.britishindianoceanterritory),"+246"),
    BRITISHVIRGINISLANDS(PrecheckApplication.getInstance().getString(R.string.britishvirginislands),"+1284"),
    BRUNEIDARUSSALAM(PrecheckApplication.getInstance().getString(R.string.bruneidarussalam),"+673"),
    BULGARIA(PrecheckApplication.getInstance().getString(R.string.bulgaria),"+359"),
    BURKINAFASO(PrecheckApplication.getInstance().getString(R.string.burkinafaso),"+226"),
    BURUNDI(PrecheckApplication.getInstance().getString(R.string.burundi),"+257"),
    CAPEVERDE(PrecheckApplication.getInstance().getString(R.string.capeverde),"+238"),
    CAMBODIA(PrecheckApplication.getInstance().getString(R.string.cambodia),"+855"),
    CAMEROON(PrecheckApplication.getInstance().getString(R.string.cameroon),"+237"),
    /**
     * "+1" is a prefix of every "+1xxx" code in this list. fromPhoneNumber prefers the longest
     * matching code, so a number such as "+18765551234" returns JAMAICA2. CANADA is returned only
     * for "+1" numbers that no "+1xxx" entry matches. Because CANADA is declared before
     * UNITEDSTATES, it wins the tie on "+1".
     */
    CANADA(PrecheckApplication.getInstance().getString(R.string.canada),"+1"),
    /**
     * "+5993" is also SINTEUSTATIUS's code and "+5994" is also SABA's. These entries are declared
     * earlier, so they win both lookups. Both are 5 characters long, so they beat nothing shorter,
     * because no "+599" or "+59" entry exists.
     */
    CARIBBEANNETHERLANDS(PrecheckApplication.getInstance().getString(R.string.caribbeannetherlands),"+5993"),
    CARIBBEANNETHERLANDS1(PrecheckApplication.getInstance().getString(R.string.caribbeannetherlands1),"+5994"),
    CARIBBEANNETHERLANDS2(PrecheckApplication.getInstance().getString(R.string.caribbeannetherlands2),"+5997"),
    CAYMANISLANDS(PrecheckApplication.getInstance().getString(R.string.caymanislands),"+1345"),
    CENTRALAFRICANREPUBLIC(PrecheckApplication.getInstance().getString(R.string.centralafricanrepublic),"+236"),
    CHAD(PrecheckApplication.getInstance().getString(R.string.chad),"+235"),
    /**
     * Declared before NEWZEALAND and PITCAIRNISLANDS, which also use "+64". So
     * fromCodeString("+64") and fromPhoneNumber("+6421123456") both return this entry rather than
     * NEWZEALAND.
     */
    CHATHAMISLANDNEWZEALAND(PrecheckApplication.getInstance().getString(R.string.chathamislandnewzealand),"+64"),
    CHILE(PrecheckApplication.getInstance().getString(R.string.chile),"+56"),
    CHINA(PrecheckApplication.getInstance().getString(R.string.china),"+86"),
    /**
     * The two 8-character codes extend AUSTRALIA's "+61". "+61891641234" returns CHRISTMASISLAND.
     * "+61891631234" matches neither this code nor COCOSKEELINGISLANDS's "+6189162", so it returns
     * AUSTRALIA.
     */
    CHRISTMASISLAND(PrecheckApplication.getInstance().getString(R.string.christmasisland),"+6189164"),
    COCOSKEELINGISLANDS(PrecheckApplication.getInstance().getString(R.string.cocoskeelingislands),"+6189162"),
    COLOMBIA(PrecheckApplication.getInstance().getString(R.string.colombia),"+57"),
    COMOROS(PrecheckApplication.getInstance().getString(R.string.comoros),"+269"),
    CONGO(PrecheckApplication.getInstance().getString(R.string.congo),"+242"),
    CONGODEMOCRATICREPUBLICOFTHE(PrecheckApplication.getInstance().getString(R.string.congodemocraticrepublicofthe),"+243"),
    COOKISLANDS(PrecheckApplication.getInstance().getString(R.string.cookislands),"+682"),
    COSTARICA(PrecheckApplication.getInstance().getString(R.string.costarica),"+506"),
    IVORYCOAST(PrecheckApplication.getInstance().getString(R.string.ivorycoast),"+225"),
    CROATIA(PrecheckApplication.getInstance().getString(R.string.croatia),"+385"),
    CUBA(PrecheckApplication.getInstance().getString(R.string.cuba),"+53"),
    /**
     * No "+599" entry exists. A number such as "+5998…" matches none of "+5993", "+5994", "+5997"
     * or "+5999", and no shorter code prefixes it, so fromPhoneNumber returns null.
     */
    CURACO(PrecheckApplication.getInstance().getString(R.string.curaco),"+5999"),
    CYPRUS(PrecheckApplication.getInstance().getString(R.string.cyprus),"+357"),
    CZECHREPUBLIC(PrecheckApplication.getInstance().getString(R.string.czechrepublic),"+420"),
    DENMARK(PrecheckApplication.getInstance().getString(R.string.denmark),"+45"),
    DIEGOGARCIA(PrecheckApplication.getInstance().getString(R.string.diegogarcia),"+246"),
    DJIBOUTI(PrecheckApplication.getInstance().getString(R.string.djibouti),"+253"),
    DOMINICA(PrecheckApplication.getInstance().getString(R.string.dominica),"+1767"),
    DOMINICANREPUBLIC(PrecheckApplication.getInstance().getString(R.string.dominicanrepublic),"+1809"),
    DOMINICANREPUBLIC2(PrecheckApplication.getInstance().getString(R.string.dominicanrepublic2),"+1829"),
    /**
     * Same code as CHILE, which is declared earlier. Neither lookup ever returns EASTERISLAND, so
     * it is reachable only through the value lists.
     */
    EASTERISLAND(PrecheckApplication.getInstance().getString(R.string.easterisland),"+56"),
    ECUADOR(PrecheckApplication.getInstance().getString(R.string.ecuador),"+593"),
    EGYPT(PrecheckApplication.getInstance().getString(R.string.egypt),"+20"),
    ELSALVADOR(PrecheckApplication.getInstance().getString(R.string.elsalvador),"+503"),
    EQUATORIALGUINEA(PrecheckApplication.getInstance().getString(R.string.equatorialguinea),"+240"),
    ERITREA(PrecheckApplication.getInstance().getString(R.string.eritrea),"+291"),
    ESTONIA(PrecheckApplication.getInstance().getString(R.string.estonia),"+372"),
    ESWATINI(PrecheckApplication.getInstance().getString(R.string.eswatini),"+268"),
    ETHIOPIA(PrecheckApplication.getInstance().getString(R.string.ethiopia),"+251"),
    /**
     * Shares "+500" with SOUTHGEORGIAANDTHESOUTHSANDWICHISLANDS, and this earlier entry is the one
     * lookups return.
     */
    FALKLANDISLANDS(PrecheckApplication.getInstance().getString(R.string.falklandislands),"+500"),
    FAROEISLANDS(PrecheckApplication.getInstance().getString(R.string.faroeislands),"+298"),
    FIJI(PrecheckApplication.getInstance().getString(R.string.fiji),"+679"),
    FINLAND(PrecheckApplication.getInstance().getString(R.string.finland),"+358"),
    FRANCE(PrecheckApplication.getInstance().getString(R.string.france),"+33"),
    /**
     * MARTINIQUE later uses the same "+596", so lookups resolve that code to FRENCHANTILLES.
     */
    FRENCHANTILLES(PrecheckApplication.getInstance().getString(R.string.frenchantilles),"+596"),
    FRENCHGUIANA(PrecheckApplication.getInstance().getString(R.string.frenchguiana),"+594"),
    FRENCHPOLYNESIA(PrecheckApplication.getInstance().getString(R.string.frenchpolynesia),"+689"),
    GABON(PrecheckApplication.getInstance().getString(R.string.gabon),"+241"),
    GAMBIA(PrecheckApplication.getInstance().getString(R.string.gambia),"+220"),
    GEORGIA(PrecheckApplication.getInstance().getString(R.string.georgia),"+995"),
    GERMANY(PrecheckApplication.getInstance().getString(R.string.germany),"+49"),
    GHANA(PrecheckApplication.getInstance().getString(R.string.ghana),"+233"),
    GIBRALTAR(PrecheckApplication.getInstance().getString(R.string.gibraltar),"+350"),
    GREECE(PrecheckApplication.getInstance().getString(R.string.greece),"+30"),
    GREENLAND(PrecheckApplication.getInstance().getString(R.string.greenland),"+299"),
    GRENADA(PrecheckApplication.getInstance().getString(R.string.grenada),"+1473"),
    /**
     * "+590" is also used by SAINTBARTHELEMY and SAINTMARTINFRANCE. This is the first of the
     * three, so both lookups return GUADELOUPE for it.
     */
    GUADELOUPE(PrecheckApplication.getInstance().getString(R.string.guadeloupe),"+590"),
    GUAM(PrecheckApplication.getInstance().getString(R.string.guam),"+1671"),
    GUATEMALA(PrecheckApplication.getInstance().getString(R.string.guatemala),"+502"),
    GUINEA(PrecheckApplication.getInstance().getString(R.string.guinea),"+224"),
    GUINEABISSAU(PrecheckApplication.getInstance().getString(R.string.guineabissau),"+245"),
    GUYANA(PrecheckApplication.getInstance().getString(R.string.guyana),"+592"),
    HAITI(PrecheckApplication.getInstance().getString(R.string.haiti),"+509"),
    HONDURAS(PrecheckApplication.getInstance().getString(R.string.honduras),"+504"),
    HONGKONG(PrecheckApplication.getInstance().getString(R.string.hongkong),"+852"),
    HUNGARY(PrecheckApplication.getInstance().getString(R.string.hungary),"+36"),
    ICELAND(PrecheckApplication.getInstance().getString(R.string.iceland),"+354"),
    INDIA(PrecheckApplication.getInstance().getString(R.string.india),"+91"),
    INDONESIA(PrecheckApplication.getInstance().getString(R.string.indonesia),"+62"),
    IRAN(PrecheckApplication.getInstance().getString(R.string.iran),"+98"),
    IRAQ(PrecheckApplication.getInstance().getString(R.string.iraq),"+964"),
    IRELAND(PrecheckApplication.getInstance().getString(R.string.ireland),"+353"),
    ISRAEL(PrecheckApplication.getInstance().getString(R.string.israel),"+972"),
    ITALY(PrecheckApplication.getInstance().getString(R.string.italy),"+39"),
    JAMAICA(PrecheckApplication.getInstance().getString(R.string.jamaica),"+1658"),
    JAMAICA2(PrecheckApplication.getInstance().getString(R.string.jamaica2),"+1876"),
    /**
     * Shares "+4779" with SVALBARD and extends NORWAY's "+47". "+4779123456" returns JANMAYEN,
     * while "+4791234567" returns NORWAY.
     */
    JANMAYEN(PrecheckApplication.getInstance().getString(R.string.janmayen),"+4779"),
    JAPAN(PrecheckApplication.getInstance().getString(R.string.japan),"+81"),
    JORDAN(PrecheckApplication.getInstance().getString(R.string.jordan),"+962"),
    KAZAKHSTAN(PrecheckApplication.getInstance().getString(R.string.kazakhstan),"+997"),
    KENYA(PrecheckApplication.getInstance().getString(R.string.kenya),"+254"),
    KIRIBATI(PrecheckApplication.getInstance().getString(R.string.kiribati),"+686"),
    NORTHKOREA(PrecheckApplication.getInstance().getString(R.string.northkorea),"+850"),
    SOUTHKOREA(PrecheckApplication.getInstance().getString(R.string.southkorea),"+82"),
    KOSOVO(PrecheckApplication.getInstance().getString(R.string.kosovo),"+383"),
    KUWAIT(PrecheckApplication.getInstance().getString(R.string.kuwait),"+965"),
    KYRGYZSTAN(PrecheckApplication.getInstance().getString(R.string.kyrgyzstan),"+996"),
    LAOS(PrecheckApplication.getInstance().getString(R.string.laos),"+856"),
    LATVIA(PrecheckApplication.getInstance().getString(R.string.latvia),"+371"),
    LEBANON(PrecheckApplication.getInstance().getString(R.string.lebanon),"+961"),
    LESOTHO(PrecheckApplication.getInstance().getString(R.string.lesotho),"+266"),
    LIBERIA(PrecheckApplication.getInstance().getString(R.string.liberia),"+231"),
    LIBYA(PrecheckApplication.getInstance().getString(R.string.libya),"+218"),
    LIECHTENSTEIN(PrecheckApplication.getInstance().getString(R.string.liechtenstein),"+423"),
    LITHUANIA(PrecheckApplication.getInstance().getString(R.string.lithuania),"+370"),
    LUXEMBOURG(PrecheckApplication.getInstance().getString(R.string.luxembourg),"+352"),
    MACAU(PrecheckApplication.getInstance().getString(R.string.macau),"+853"),
    MADAGASCAR(PrecheckApplication.getInstance().getString(R.string.madagascar),"+261"),
    MALAWI(PrecheckApplication.getInstance().getString(R.string.malawi),"+265"),
    MALAYSIA(PrecheckApplication.getInstance().getString(R.string.malaysia),"+60"),
    MALDIVES(PrecheckApplication.getInstance().getString(R.string.maldives),"+960"),
    MALI(PrecheckApplication.getInstance().getString(R.string.mali),"+223"),
    MALTA(PrecheckApplication.getInstance().getString(R.string.malta),"+356"),
    MARSHALLISLANDS(PrecheckApplication.getInstance().getString(R.string.marshallislands),"+692"),
    MARTINIQUE(PrecheckApplication.getInstance().getString(R.string.martinique),"+596"),
    MAURITANIA(PrecheckApplication.getInstance().getString(R.string.mauritania),"+222"),
    MAURITIUS(PrecheckApplication.getInstance().getString(R.string.mauritius),"+230"),
    /**
     * Both Mayotte codes extend REUNION's "+262". "+262639123456" returns MAYOTTE. "+262692123456"
     * matches neither "+262639" nor "+262269", so it returns REUNION.
     */
    MAYOTTE(PrecheckApplication.getInstance().getString(R.string.mayotte),"+262639"),
    MAYOTTE2(PrecheckApplication.getInstance().getString(R.string.mayotte2),"+262269"),
    MEXICO(PrecheckApplication.getInstance().getString(R.string.mexico),"+52"),
    MICRONESIAFEDERATEDSTATESOF(PrecheckApplication.getInstance().getString(R.string.micronesiafederatedstatesof),"+691"),
    /**
     * Shares "+1808" with WAKEISLANDUSA, which is declared later. Lookups for that code return
     * MIDWAYISLANDUSA.
     */
    MIDWAYISLANDUSA(PrecheckApplication.getInstance().getString(R.string.midwayislandusa),"+1808"),
    MOLDOVA(PrecheckApplication.getInstance().getString(R.string.moldova),"+373"),
    MONACO(PrecheckApplication.getInstance().getString(R.string.monaco),"+377"),
    MONGOLIA(PrecheckApplication.getInstance().getString(R.string.mongolia),"+976"),
    MONTENEGRO(PrecheckApplication.getInstance().getString(R.string.montenegro),"+382"),
    MONTSERRAT(PrecheckApplication.getInstance().getString(R.string.montserrat),"+1664"),
    MOROCCO(PrecheckApplication.getInstance().getString(R.string.morocco),"+212"),
    MOZAMBIQUE(PrecheckApplication.getInstance().getString(R.string.mozambique),"+258"),
    MYANMAR(PrecheckApplication.getInstance().getString(R.string.myanmar),"+95"),
    NAMIBIA(PrecheckApplication.getInstance().getString(R.string.namibia),"+264"),
    NAURU(PrecheckApplication.getInstance().getString(R.string.nauru),"+674"),
    NEPAL(PrecheckApplication.getInstance().getString(R.string.nepal),"+977"),
    NETHERLANDS(PrecheckApplication.getInstance().getString(R.string.netherlands),"+31"),
    /**
     * Shares "+1869" with SAINTKITTSANDNEVIS. NEVIS comes first, so it is the entry lookups
     * return.
     */
    NEVIS(PrecheckApplication.getInstance().getString(R.string.nevis),"+1869"),
    NEWCALEDONIA(PrecheckApplication.getInstance().getString(R.string.newcaledonia),"+687"),
    NEWZEALAND(PrecheckApplication.getInstance().getString(R.string.newzealand),"+64"),
    NICARAGUA(PrecheckApplication.getInstance().getString(R.string.nicaragua),"+505"),
    NIGER(PrecheckApplication.getInstance().getString(R.string.niger),"+227"),
    NIGERIA(PrecheckApplication.getInstance().getString(R.string.nigeria),"+234"),
    NIUE(PrecheckApplication.getInstance().getString(R.string.niue),"+683"),
    NORFOLKISLAND(PrecheckApplication.getInstance().getString(R.string.norfolkisland),"+6723"),
    NORTHMACEDONIA(PrecheckApplication.getInstance().getString(R.string.northmacedonia),"+389"),
    /**
     * Extends TURKEY's "+90". "+903921234567" returns NORTHERNCYPRUS, and other "+90…" numbers
     * return TURKEY.
     */
    NORTHERNCYPRUS(PrecheckApplication.getInstance().getString(R.string.northerncyprus),"+90392"),
    NORTHERNMARIANAISLANDS(PrecheckApplication.getInstance().getString(R.string.northernmarianaislands),"+1670"),
    NORWAY(PrecheckApplication.getInstance().getString(R.string.norway),"+47"),
    OMAN(PrecheckApplication.getInstance().getString(R.string.oman),"+968"),
    PAKISTAN(PrecheckApplication.getInstance().getString(R.string.pakistan),"+92"),
    PALAU(PrecheckApplication.getInstance().getString(R.string.palau),"+680"),
    PALESTINESTATEOF(PrecheckApplication.getInstance().getString(R.string.palestinestateof),"+970"),
    PANAMA(PrecheckApplication.getInstance().getString(R.string.panama),"+507"),
    PAPUANEWGUINEA(PrecheckApplication.getInstance().getString(R.string.papuanewguinea),"+675"),
    PARAGUAY(PrecheckApplication.getInstance().getString(R.string.paraguay),"+595"),
    PERU(PrecheckApplication.getInstance().getString(R.string.peru),"+51"),
    PHILIPPINES(PrecheckApplication.getInstance().getString(R.string.philippines),"+63"),
    PITCAIRNISLANDS(PrecheckApplication.getInstance().getString(R.string.pitcairnislands),"+64"),
    POLAND(PrecheckApplication.getInstance().getString(R.string.poland),"+48"),
    PORTUGAL(PrecheckApplication.getInstance().getString(R.string.portugal),"+351"),
    PUERTORICO(PrecheckApplication.getInstance().getString(R.string.puertorico),"+1939"),
    PUERTORICO2(PrecheckApplication.getInstance().getString(R.string.puertorico2),"+1787"),
    QATAR(PrecheckApplication.getInstance().getString(R.string.qatar),"+974"),
    REUNION(PrecheckApplication.getInstance().getString(R.string.reunion),"+262"),
    ROMANIA(PrecheckApplication.getInstance().getString(R.string.romania),"+40"),
    RUSSIA(PrecheckApplication.getInstance().getString(R.string.russia),"+7"),
    RWANDA(PrecheckApplication.getInstance().getString(R.string.rwanda),"+250"),
    SABA(PrecheckApplication.getInstance().getString(R.string.saba),"+5994"),
    SAINTBARTHELEMY(PrecheckApplication.getInstance().getString(R.string.saintbarthelemy),"+590"),
    SAINTHELENA(PrecheckApplication.getInstance().getString(R.string.sainthelena),"+290"),
    SAINTKITTSANDNEVIS(PrecheckApplication.getInstance().getString(R.string.saintkittsandnevis),"+1869"),
    SAINTLUCIA(PrecheckApplication.getInstance().getString(R.string.saintlucia),"+1758"),
    SAINTMARTINFRANCE(PrecheckApplication.getInstance().getString(R.string.saintmartinfrance),"+590"),
    SAINTPIERREANDMIQUELON(PrecheckApplication.getInstance().getString(R.string.saintpierreandmiquelon),"+508"),
    SAINTVINCENTANDTHEGRENADINES(PrecheckApplication.getInstance().getString(R.string.saintvincentandthegrenadines),"+1784"),
    SAMOA(PrecheckApplication.getInstance().getString(R.string.samoa),"+685"),
    SANMARINO(PrecheckApplication.getInstance().getString(R.string.sanmarino),"+378"),
    SAOTOMEANDPRINCIPE(PrecheckApplication.getInstance().getString(R.string.saotomeandprincipe),"+239"),
    SAUDIARABIA(PrecheckApplication.getInstance().getString(R.string.saudiarabia),"+966"),
    SENEGAL(PrecheckApplication.getInstance().getString(R.string.senegal),"+221"),
    SERBIA(PrecheckApplication.getInstance().getString(R.string.serbia),"+381"),
    SEYCHELLES(PrecheckApplication.getInstance().getString(R.string.seychelles),"+248"),
    SIERRALEONE(PrecheckApplication.getInstance().getString(R.string.sierraleone),"+232"),
    SINGAPORE(PrecheckApplication.getInstance().getString(R.string.singapore),"+65"),
    SINTEUSTATIUS(PrecheckApplication.getInstance().getString(R.string.sinteustatius),"+5993"),
    SINTMAARTENNETHERLANDS(PrecheckApplication.getInstance().getString(R.string.sintmaartennetherlands),"+1721"),
    SLOVAKIA(PrecheckApplication.getInstance().getString(R.string.slovakia),"+421"),
    SLOVENIA(PrecheckApplication.getInstance().getString(R.string.slovenia),"+386"),
    SOLOMONISLANDS(PrecheckApplication.getInstance().getString(R.string.solomonislands),"+677"),
    SOMALIA(PrecheckApplication.getInstance().getString(R.string.somalia),"+252"),
    SOUTHAFRICA(PrecheckApplication.getInstance().getString(R.string.southafrica),"+27"),
    SOUTHGEORGIAANDTHESOUTHSANDWICHISLANDS(PrecheckApplication.getInstance().getString(R.string.southgeorgiaandthesouthsandwichislands),"+500"),
    /**
     * Extends GEORGIA's "+995". fromPhoneNumber returns SOUTHOSSETIA only when the number starts
     * with all of "+99534".
     */
    SOUTHOSSETIA(PrecheckApplication.getInstance().getString(R.string.southossetia),"+99534"),
    SOUTHSUDAN(PrecheckApplication.getInstance().getString(R.string.southsudan),"+211"),
    SPAIN(PrecheckApplication.getInstance().getString(R.string.spain),"+34"),
    SRILANKA(PrecheckApplication.getInstance().getString(R.string.srilanka),"+94"),
    SUDAN(PrecheckApplication.getInstance().getString(R.string.sudan),"+249"),
    SURINAME(PrecheckApplication.getInstance().getString(R.string.suriname),"+597"),
    SVALBARD(PrecheckApplication.getInstance().getString(R.string.svalbard),"+4779"),
    SWEDEN(PrecheckApplication.getInstance().getString(R.string.sweden),"+46"),
    SWITZERLAND(PrecheckApplication.getInstance().getString(R.string.switzerland),"+41"),
    SYRIA(PrecheckApplication.getInstance().getString(R.string.syria),"+963"),
    TAIWAN(PrecheckApplication.getInstance().getString(R.string.taiwan),"+886"),
    TAJIKISTAN(PrecheckApplication.getInstance().getString(R.string.tajikistan),"+992"),
    TANZANIA(PrecheckApplication.getInstance().getString(R.string.tanzania),"+255"),
    THAILAND(PrecheckApplication.getInstance().getString(R.string.thailand),"+66"),
    EASTTIMORTIMORLESTE(PrecheckApplication.getInstance().getString(R.string.easttimortimorleste),"+670"),
    TOGO(PrecheckApplication.getInstance().getString(R.string.togo),"+228"),
    TOKELAU(PrecheckApplication.getInstance().getString(R.string.tokelau),"+690"),
    TONGA(PrecheckApplication.getInstance().getString(R.string.tonga),"+676"),
    /**
     * Both codes extend MOLDOVA's "+373". "+37353123456" returns TRANSNISTRIA, while
     * "+37369123456" returns MOLDOVA.
     */
    TRANSNISTRIA(PrecheckApplication.getInstance().getString(R.string.transnistria),"+3735"),
    TRANSNISTRIA2(PrecheckApplication.getInstance().getString(R.string.transnistria2),"+3732"),
    TRINIDADANDTOBAGO(PrecheckApplication.getInstance().getString(R.string.trinidadandtobago),"+1868"),
    /**
     * Extends SAINTHELENA's "+290". A number continuing with "8" after "+290" returns
     * TRISTANDACUNHA, and any other continuation returns SAINTHELENA.
     */
    TRISTANDACUNHA(PrecheckApplication.getInstance().getString(R.string.tristandacunha),"+2908"),
    TUNISIA(PrecheckApplication.getInstance().getString(R.string.tunisia),"+216"),
    TURKEY(PrecheckApplication.getInstance().getString(R.string.turkey),"+90"),
    TURKMENISTAN(PrecheckApplication.getInstance().getString(R.string.turkmenistan),"+993"),
    TURKSANDCAICOSISLANDS(PrecheckApplication.getInstance().getString(R.string.turksandcaicosislands),"+1649"),
    TUVALU(PrecheckApplication.getInstance().getString(R.string.tuvalu),"+688"),
    UGANDA(PrecheckApplication.getInstance().getString(R.string.uganda),"+256"),
    UKRAINE(PrecheckApplication.getInstance().getString(R.string.ukraine),"+380"),
    UNITEDARABEMIRATES(PrecheckApplication.getInstance().getString(R.string.unitedarabemirates),"+971"),
    UNITEDKINGDOM(PrecheckApplication.getInstance().getString(R.string.unitedkingdom),"+44"),
    /**
     * Same "+1" as CANADA, which is declared earlier. fromCodeString("+1") returns CANADA as well,
     * so UNITEDSTATES is reachable only through values(), orderedValues() or by name.
     */
    UNITEDSTATES(PrecheckApplication.getInstance().getString(R.string.unitedstates),"+1"),
    URUGUAY(PrecheckApplication.getInstance().getString(R.string.uruguay),"+598"),
    USVIRGINISLANDS(PrecheckApplication.getInstance().getString(R.string.usvirginislands),"+1340"),
    UZBEKISTAN(PrecheckApplication.getInstance().getString(R.string.uzbekistan),"+998"),
    VANUATU(PrecheckApplication.getInstance().getString(R.string.vanuatu),"+678"),
    /**
     * Extends ITALY's "+39". "+390669812345" returns VATICANCITYSTATEHOLYSEE, while
     * "+390612345678" stops matching at the fifth digit and returns ITALY.
     */
    VATICANCITYSTATEHOLYSEE(PrecheckApplication.getInstance().getString(R.string.vaticancitystateholysee),"+390669"),
    VENEZUELA(PrecheckApplication.getInstance().getString(R.string.venezuela),"+58"),
    VIETNAM(PrecheckApplication.getInstance().getString(R.string.vietnam),"+84"),
    WAKEISLANDUSA(PrecheckApplication.getInstance().getString(R.string.wakeislandusa),"+1808"),
    WALLISANDFUTUNA(PrecheckApplication.getInstance().getString(R.string.wallisandfutuna),"+681"),
    YEMEN(PrecheckApplication.getInstance().getString(R.string.yemen),"+967"),
    ZAMBIA(PrecheckApplication.getInstance().getString(R.string.zambia),"+260"),
    /**
     * Extends TANZANIA's "+255". Only numbers that continue with "24" return ZANZIBAR.
     */
    ZANZIBAR(PrecheckApplication.getInstance().getString(R.string.zanzibar),"+25524"),
    ZIMBABWE(PrecheckApplication.getInstance().getString(R.string.zimbabwe),"+263");

    /**
     * Gives a display form such as "+93 (name)". It does not change the constant's name, so
     * valueOf() still expects the constant identifier, and this text cannot be parsed back with
     * valueOf.
     */
    override fun toString(): String {
        return "$code ($country)"
    }

    /**
     * Returns the same localized text as country. Any code that compares it against stored data is
     * comparing strings in the current resource language.
     */
    fun nationalityString(): String {
        return country
    }

    /**
     * Every helper calls values(), which returns a fresh copy of the constants array on each call,
     * then scans or sorts it. fromPhoneNumber re-sorts the whole set on every call.
     */
    companion object {
        /**
         * Matches the whole string exactly, with no trimming and no added "+". "44", " +44" and
         * "+044" all return null. For a shared code the first declared entry wins, so "+590" gives
         * GUADELOUPE and "+64" gives CHATHAMISLANDNEWZEALAND.
         */
        fun fromCodeString(s: String): CountryCode? {
            return values().find{it.code.equals(s)}
        }

        // Entry with the longest code that prefixes the number; ties go to the first declared
        fun fromPhoneNumber(s: String): CountryCode? {
            // Takes the longest match, not the first. "+18765551234" returns JAMAICA2 rather than
            // CANADA ("+1"). Among entries sharing the same code, the first declared one wins.
            // The number is not normalized first. A number written with "00", with
            // spaces or without the "+" returns null. So does an empty string, since every code
            // starts with "+".
            return values().sortedByDescending { it.code.length }.find{s.startsWith(it.code)}
        }

        fun orderedValues(): List<CountryCode> {
            // Orders by String.compareTo, which compares UTF-16 code units and is case-sensitive,
            // not a locale collation. A name starting with "É" sorts after every name starting
            // with "Z". The sort is stable, so entries with equal names keep their declaration
            // order.
            return values().sortedBy { it.country }
        }

        fun justNationality(): List<String> {
            // Uses the same natural String order as orderedValues, so index i here is always
            // orderedValues()[i].country, and a picker can map a chosen position back to its
            // entry. If two entries resolve to the same text, that text appears twice.
            return values().map { it.country }.sorted()
        }
    }
}
