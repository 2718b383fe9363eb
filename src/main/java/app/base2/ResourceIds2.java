/*
 * Holds a table of int fields named by a letter and an optional digit suffix from 0 to 4, plus
 * biometry fields copied from R.string. Every field is public, static and not final, so any code
 * may reassign one and every later read sees the new value; for the same reason none is a constant
 * expression, and none can be a switch case label. Checked run by run, the numeric values strictly
 * ascend and no two fields share a value.
 */
package app.base2;

/**
 * It declares no constructor, so it gets the implicit public no-argument one; an instance carries
 * no state because every field belongs to the class.
 */
public final class ResourceIds2 {

    /**
     * The unsuffixed uppercase run ascends from 2131951693 at A to 2131951785 at Z with uneven
     * gaps: A to B steps by 7 and C to D by 53, so code must not derive one field from a neighbour
     * by adding one.
     */
    public static int resourceIdA = 2131951693;
    public static int resourceIdB = 2131951700;
    public static int resourceIdC = 2131951704;
    /**
     * D through O form the longest consecutive stretch in this run, twelve values from 2131951757
     * to 2131951768.
     */
    public static int resourceIdD = 2131951757;
    public static int resourceIdE = 2131951758;
    public static int resourceIdF = 2131951759;
    public static int resourceIdG = 2131951760;
    public static int resourceIdH = 2131951761;
    public static int resourceIdI = 2131951762;
    public static int resourceIdJ = 2131951763;
    public static int resourceIdK = 2131951764;
    public static int resourceIdL = 2131951765;
    public static int resourceIdM = 2131951766;
    public static int resourceIdN = 2131951767;
    public static int resourceIdO = 2131951768;
    public static int resourceIdP = 2131951770;
    /**
     * Q, R and S step by 2 (2131951772, 2131951774, 2131951776) before T to V become consecutive
     * again.
     */
    public static int resourceIdQ = 2131951772;
    public static int resourceIdR = 2131951774;
    public static int resourceIdS = 2131951776;
    public static int resourceIdT = 2131951777;
    public static int resourceIdU = 2131951778;
    public static int resourceIdV = 2131951779;
    public static int resourceIdW = 2131951781;
    public static int resourceIdX = 2131951782;
    public static int resourceIdY = 2131951784;
    public static int resourceIdZ = 2131951785;
    /**
     * The lowercase run a to z holds the smallest numbers in the table, 2131951643 to 2131951678,
     * all below A's 2131951693; in every suffix group the uppercase fields are declared first even
     * though the lowercase ones come first by value.
     */
    public static int resourceIda = 2131951643;
    public static int resourceIdb = 2131951644;
    public static int resourceIdc = 2131951645;
    public static int resourceIdd = 2131951646;
    public static int resourceIde = 2131951648;
    public static int resourceIdf = 2131951649;
    public static int resourceIdg = 2131951650;
    public static int resourceIdh = 2131951651;
    public static int resourceIdi = 2131951652;
    public static int resourceIdj = 2131951657;
    public static int resourceIdk = 2131951658;
    public static int resourceIdl = 2131951659;
    public static int resourceIdm = 2131951660;
    public static int resourceIdn = 2131951661;
    public static int resourceIdo = 2131951662;
    public static int resourceIdp = 2131951663;
    public static int resourceIdq = 2131951666;
    public static int resourceIdr = 2131951667;
    public static int resourceIds = 2131951668;
    public static int resourceIdt = 2131951669;
    public static int resourceIdu = 2131951670;
    public static int resourceIdv = 2131951672;
    public static int resourceIdw = 2131951673;
    public static int resourceIdx = 2131951674;
    public static int resourceIdy = 2131951675;
    public static int resourceIdz = 2131951678;

    /**
     * resourceIdA0 = 2131951893 is one above resourceIdz0 = 2131951892, so by value the suffix-0
     * uppercase run follows its own lowercase run directly and reaches 2131951940 at Z0.
     */
    public static int resourceIdA0 = 2131951893;
    public static int resourceIdB0 = 2131951894;
    public static int resourceIdC0 = 2131951895;
    public static int resourceIdD0 = 2131951896;
    public static int resourceIdE0 = 2131951898;
    public static int resourceIdF0 = 2131951899;
    public static int resourceIdG0 = 2131951901;
    public static int resourceIdH0 = 2131951902;
    public static int resourceIdI0 = 2131951903;
    public static int resourceIdJ0 = 2131951904;
    public static int resourceIdK0 = 2131951905;
    public static int resourceIdL0 = 2131951915;
    public static int resourceIdM0 = 2131951919;
    public static int resourceIdN0 = 2131951920;
    public static int resourceIdO0 = 2131951921;
    public static int resourceIdP0 = 2131951922;
    public static int resourceIdQ0 = 2131951926;
    public static int resourceIdR0 = 2131951930;
    public static int resourceIdS0 = 2131951931;
    public static int resourceIdT0 = 2131951933;
    public static int resourceIdU0 = 2131951934;
    public static int resourceIdV0 = 2131951935;
    public static int resourceIdW0 = 2131951936;
    public static int resourceIdX0 = 2131951937;
    public static int resourceIdY0 = 2131951938;
    public static int resourceIdZ0 = 2131951940;
    /**
     * resourceIda0 = 2131951786 is one above resourceIdZ = 2131951785, so the chain carries on
     * across suffixes; sorted by value the table reads a..z, A..Z, a0..z0, A0..Z0, and so on up to
     * A4..D4. This lowercase run spans 106, from 2131951786 to 2131951892.
     */
    public static int resourceIda0 = 2131951786;
    public static int resourceIdb0 = 2131951787;
    public static int resourceIdc0 = 2131951788;
    public static int resourceIdd0 = 2131951789;
    public static int resourceIde0 = 2131951790;
    public static int resourceIdf0 = 2131951795;
    public static int resourceIdg0 = 2131951796;
    public static int resourceIdh0 = 2131951798;
    /**
     * Here the step widens to 17, from h0 = 2131951798 to i0 = 2131951815.
     */
    public static int resourceIdi0 = 2131951815;
    public static int resourceIdj0 = 2131951825;
    public static int resourceIdk0 = 2131951826;
    public static int resourceIdl0 = 2131951827;
    public static int resourceIdm0 = 2131951828;
    public static int resourceIdn0 = 2131951830;
    public static int resourceIdo0 = 2131951831;
    public static int resourceIdp0 = 2131951832;
    public static int resourceIdq0 = 2131951833;
    public static int resourceIdr0 = 2131951834;
    public static int resourceIds0 = 2131951835;
    public static int resourceIdt0 = 2131951836;
    public static int resourceIdu0 = 2131951846;
    public static int resourceIdv0 = 2131951858;
    public static int resourceIdw0 = 2131951865;
    public static int resourceIdx0 = 2131951875;
    public static int resourceIdy0 = 2131951891;
    public static int resourceIdz0 = 2131951892;

    /**
     * Suffix-1 uppercase starts at 2131951975, one above resourceIdz1 = 2131951974, and ends at
     * 2131952022, one below resourceIda2 = 2131952023.
     */
    public static int resourceIdA1 = 2131951975;
    public static int resourceIdB1 = 2131951976;
    public static int resourceIdC1 = 2131951977;
    public static int resourceIdD1 = 2131951978;
    public static int resourceIdE1 = 2131951979;
    public static int resourceIdF1 = 2131951980;
    public static int resourceIdG1 = 2131951981;
    public static int resourceIdH1 = 2131951982;
    public static int resourceIdI1 = 2131951983;
    public static int resourceIdJ1 = 2131951984;
    public static int resourceIdK1 = 2131951985;
    public static int resourceIdL1 = 2131951986;
    public static int resourceIdM1 = 2131951988;
    public static int resourceIdN1 = 2131951989;
    public static int resourceIdO1 = 2131951990;
    public static int resourceIdP1 = 2131951991;
    public static int resourceIdQ1 = 2131951992;
    public static int resourceIdR1 = 2131951993;
    /**
     * R1 = 2131951993 to S1 = 2131952015 is a step of 22; S1 through Z1 are consecutive again.
     */
    public static int resourceIdS1 = 2131952015;
    public static int resourceIdT1 = 2131952016;
    public static int resourceIdU1 = 2131952017;
    public static int resourceIdV1 = 2131952018;
    public static int resourceIdW1 = 2131952019;
    public static int resourceIdX1 = 2131952020;
    public static int resourceIdY1 = 2131952021;
    public static int resourceIdZ1 = 2131952022;
    /**
     * Suffix-1 lowercase spans 2131951941 to 2131951974 and begins one above resourceIdZ0 =
     * 2131951940.
     */
    public static int resourceIda1 = 2131951941;
    public static int resourceIdb1 = 2131951942;
    public static int resourceIdc1 = 2131951943;
    public static int resourceIdd1 = 2131951944;
    public static int resourceIde1 = 2131951947;
    public static int resourceIdf1 = 2131951948;
    public static int resourceIdg1 = 2131951949;
    public static int resourceIdh1 = 2131951950;
    public static int resourceIdi1 = 2131951951;
    public static int resourceIdj1 = 2131951952;
    public static int resourceIdk1 = 2131951953;
    public static int resourceIdl1 = 2131951954;
    public static int resourceIdm1 = 2131951955;
    public static int resourceIdn1 = 2131951956;
    public static int resourceIdo1 = 2131951957;
    public static int resourceIdp1 = 2131951958;
    public static int resourceIdq1 = 2131951959;
    public static int resourceIdr1 = 2131951960;
    public static int resourceIds1 = 2131951962;
    public static int resourceIdt1 = 2131951963;
    public static int resourceIdu1 = 2131951964;
    public static int resourceIdv1 = 2131951966;
    public static int resourceIdw1 = 2131951967;
    public static int resourceIdx1 = 2131951971;
    public static int resourceIdy1 = 2131951972;
    public static int resourceIdz1 = 2131951974;

    /**
     * Suffix-2 uppercase spans 2131952142 to 2131952174, starting one above resourceIdz2 =
     * 2131952141; its longest consecutive stretch is H2 to P2, nine values from 2131952153 to
     * 2131952161.
     */
    public static int resourceIdA2 = 2131952142;
    public static int resourceIdB2 = 2131952143;
    public static int resourceIdC2 = 2131952144;
    public static int resourceIdD2 = 2131952145;
    public static int resourceIdE2 = 2131952146;
    public static int resourceIdF2 = 2131952147;
    public static int resourceIdG2 = 2131952148;
    public static int resourceIdH2 = 2131952153;
    public static int resourceIdI2 = 2131952154;
    public static int resourceIdJ2 = 2131952155;
    public static int resourceIdK2 = 2131952156;
    public static int resourceIdL2 = 2131952157;
    public static int resourceIdM2 = 2131952158;
    public static int resourceIdN2 = 2131952159;
    public static int resourceIdO2 = 2131952160;
    public static int resourceIdP2 = 2131952161;
    public static int resourceIdQ2 = 2131952163;
    public static int resourceIdR2 = 2131952164;
    public static int resourceIdS2 = 2131952165;
    public static int resourceIdT2 = 2131952166;
    public static int resourceIdU2 = 2131952167;
    public static int resourceIdV2 = 2131952170;
    public static int resourceIdW2 = 2131952171;
    public static int resourceIdX2 = 2131952172;
    public static int resourceIdY2 = 2131952173;
    public static int resourceIdZ2 = 2131952174;
    /**
     * Suffix-2 lowercase spans 2131952023 to 2131952141, 118 apart for 26 fields, the widest
     * spread of any run here.
     */
    public static int resourceIda2 = 2131952023;
    public static int resourceIdb2 = 2131952024;
    public static int resourceIdc2 = 2131952025;
    public static int resourceIdd2 = 2131952026;
    public static int resourceIde2 = 2131952027;
    public static int resourceIdf2 = 2131952028;
    public static int resourceIdg2 = 2131952029;
    public static int resourceIdh2 = 2131952030;
    public static int resourceIdi2 = 2131952031;
    public static int resourceIdj2 = 2131952032;
    public static int resourceIdk2 = 2131952036;
    public static int resourceIdl2 = 2131952037;
    public static int resourceIdm2 = 2131952040;
    public static int resourceIdn2 = 2131952041;
    public static int resourceIdo2 = 2131952042;
    public static int resourceIdp2 = 2131952043;
    /**
     * p2 = 2131952043 to q2 = 2131952070 is a step of 27.
     */
    public static int resourceIdq2 = 2131952070;
    public static int resourceIdr2 = 2131952071;
    public static int resourceIds2 = 2131952072;
    public static int resourceIdt2 = 2131952073;
    /**
     * t2 = 2131952073 to u2 = 2131952126 is a step of 53.
     */
    public static int resourceIdu2 = 2131952126;
    public static int resourceIdv2 = 2131952127;
    public static int resourceIdw2 = 2131952128;
    public static int resourceIdx2 = 2131952134;
    public static int resourceIdy2 = 2131952139;
    public static int resourceIdz2 = 2131952141;

    /**
     * Suffix-3 uppercase runs from 2131952239, one above resourceIdz3 = 2131952238, to 2131952280.
     */
    public static int resourceIdA3 = 2131952239;
    public static int resourceIdB3 = 2131952240;
    public static int resourceIdC3 = 2131952241;
    public static int resourceIdD3 = 2131952244;
    public static int resourceIdE3 = 2131952252;
    public static int resourceIdF3 = 2131952253;
    public static int resourceIdG3 = 2131952254;
    public static int resourceIdH3 = 2131952255;
    public static int resourceIdI3 = 2131952257;
    public static int resourceIdJ3 = 2131952259;
    public static int resourceIdK3 = 2131952260;
    public static int resourceIdL3 = 2131952261;
    public static int resourceIdM3 = 2131952262;
    public static int resourceIdN3 = 2131952263;
    public static int resourceIdO3 = 2131952264;
    public static int resourceIdP3 = 2131952265;
    public static int resourceIdQ3 = 2131952266;
    public static int resourceIdR3 = 2131952269;
    public static int resourceIdS3 = 2131952270;
    public static int resourceIdT3 = 2131952271;
    public static int resourceIdU3 = 2131952273;
    public static int resourceIdV3 = 2131952274;
    public static int resourceIdW3 = 2131952276;
    public static int resourceIdX3 = 2131952278;
    public static int resourceIdY3 = 2131952279;
    public static int resourceIdZ3 = 2131952280;
    /**
     * Suffix-3 lowercase starts at 2131952175, one above resourceIdZ2 = 2131952174; its longest
     * consecutive stretches are six values each, k3 to p3 and u3 to z3.
     */
    public static int resourceIda3 = 2131952175;
    public static int resourceIdb3 = 2131952176;
    public static int resourceIdc3 = 2131952180;
    public static int resourceIdd3 = 2131952183;
    public static int resourceIde3 = 2131952189;
    public static int resourceIdf3 = 2131952191;
    public static int resourceIdg3 = 2131952193;
    public static int resourceIdh3 = 2131952201;
    public static int resourceIdi3 = 2131952202;
    public static int resourceIdj3 = 2131952203;
    public static int resourceIdk3 = 2131952210;
    public static int resourceIdl3 = 2131952211;
    public static int resourceIdm3 = 2131952212;
    public static int resourceIdn3 = 2131952213;
    public static int resourceIdo3 = 2131952214;
    public static int resourceIdp3 = 2131952215;
    public static int resourceIdq3 = 2131952227;
    public static int resourceIdr3 = 2131952228;
    public static int resourceIds3 = 2131952229;
    public static int resourceIdt3 = 2131952230;
    public static int resourceIdu3 = 2131952233;
    public static int resourceIdv3 = 2131952234;
    public static int resourceIdw3 = 2131952235;
    public static int resourceIdx3 = 2131952236;
    public static int resourceIdy3 = 2131952237;
    public static int resourceIdz3 = 2131952238;

    /**
     * Suffix-4 uppercase stops at D4: four fields from 2131952324 to 2131952328, with 2131952327
     * skipped before D4 and 2131952323 skipped between resourceIdz4 = 2131952322 and A4.
     */
    public static int resourceIdA4 = 2131952324;
    public static int resourceIdB4 = 2131952325;
    public static int resourceIdC4 = 2131952326;
    public static int resourceIdD4 = 2131952328;
    /**
     * Lowercase f4 to z4 are declared ahead of a4 to e4, yet by value f4 = 2131952287 comes right
     * after e4 = 2131952286.
     */
    public static int resourceIdf4 = 2131952287;
    public static int resourceIdg4 = 2131952288;
    public static int resourceIdh4 = 2131952289;
    public static int resourceIdi4 = 2131952290;
    public static int resourceIdj4 = 2131952291;
    public static int resourceIdk4 = 2131952292;
    public static int resourceIdl4 = 2131952293;
    public static int resourceIdm4 = 2131952298;
    public static int resourceIdn4 = 2131952299;
    public static int resourceIdo4 = 2131952300;
    public static int resourceIdp4 = 2131952301;
    public static int resourceIdq4 = 2131952304;
    public static int resourceIdr4 = 2131952305;
    public static int resourceIds4 = 2131952306;
    public static int resourceIdt4 = 2131952307;
    public static int resourceIdu4 = 2131952308;
    public static int resourceIdv4 = 2131952309;
    public static int resourceIdw4 = 2131952312;
    public static int resourceIdx4 = 2131952320;
    public static int resourceIdy4 = 2131952321;
    public static int resourceIdz4 = 2131952322;
    /**
     * a4 = 2131952281 is one above resourceIdZ3 = 2131952280, and 2131952282 is skipped between a4
     * and b4.
     */
    public static int resourceIda4 = 2131952281;
    public static int resourceIdb4 = 2131952283;
    public static int resourceIdc4 = 2131952284;
    public static int resourceIdd4 = 2131952285;
    public static int resourceIde4 = 2131952286;

    /** The biometry screen's texts. */
    public static int biometryTitle = cz.garrimex.hry.R.string.biometry_title;
    /**
     * These biometry fields take their R.string values once, when this class is initialized;
     * reassigning one later changes only what readers of this field get, not R.string itself.
     */
    public static int biometryDescription = cz.garrimex.hry.R.string.biometry_description;
    public static int biometryPrimaryButton = cz.garrimex.hry.R.string.biometry_primary_button;
    public static int biometrySecondaryButton = cz.garrimex.hry.R.string.biometry_secondary_button;
}
