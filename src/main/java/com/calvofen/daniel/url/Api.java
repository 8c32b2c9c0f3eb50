/*
 * Holds the endpoint addresses the client calls, as string constants built from two roots. BASEURL
 * and SOCKETURL each come from a JVM system property with a built-in fallback, and every other
 * constant appends a resource path to BASEURL, grouped by resource. BASEURL is read through
 * System.getProperty, so it is not a compile-time constant. None of these values are inlined into
 * callers; all are fixed once when the class initializes. Constants containing %s are format
 * templates rather than finished URLs.
 */
package com.calvofen.daniel.url;

public class Api {

    /**
     * The charter.host property overrides the host, and "/api" is appended even to an overridden
     * value, so the property must hold only scheme and host. Setting the property after Api has
     * loaded has no effect, since the static initializer reads it once.
     */
    public static final String BASEURL = System.getProperty("charter.host", "https://api.charterapp.example") + "/api";

    /**
     * Read from charter.socket, and unlike BASEURL no "/api" is appended; SocketConnection
     * connects to exactly this string.
     */
    public static final String SOCKETURL = System.getProperty("charter.socket", "https://se.charterapp.example");

    /** *************************************
     * user api
     *********************************** */
    public final static String USER_REQUESTCODE = BASEURL + "/users/requestCode";
    /**
     * Each user endpoint is a fixed path below the /users collection that USER names; only
     * USER_INVOICE needs a parameter.
     */
    public final static String USER_SINUPWITHCODE = BASEURL + "/users/signupWithCode";
    public final static String USER_LOGINWITHCODE = BASEURL + "/users/loginWithCode";
    public final static String USER_LOGOUT = BASEURL + "/users/logout";
    public final static String USER_VERIFY = BASEURL + "/users/app";
    public final static String USER_CHECK = BASEURL + "/users/check";
    public final static String USER_SIGNUP = BASEURL + "/users/signup";
    public final static String USER = BASEURL + "/users";
    public final static String USER_INFO = BASEURL + "/users/info";
    public final static String USER_USERPASSWORD = BASEURL + "/users/userpassword";
    public final static String USER_UPDATEPASSWORD = BASEURL + "/users/updatePassword";
    public final static String USER_CHANGELANGUAGE = BASEURL + "/users/language";
    /**
     * Template: String.format(USER_INVOICE, id) puts id between /users/ and /invoices, so an
     * argument of 42 gives BASEURL + "/users/42/invoices"; sending the raw constant would request
     * a literal %s.
     */
    public final static String USER_INVOICE = BASEURL + "/users/%s/invoices";
    public final static String USER_RESET = BASEURL + "/users/reset";

    /** *************************************
     * FILE
     *********************************** */
    public static final String FILE = BASEURL + "/Files";
    /**
     * Upload goes to a sub-path of the Files collection, not to FILE itself.
     */
    public static final String FILE_UPLOAD = BASEURL + "/Files/upload";

    /**
     * *************************************
     * Booking
     **********************************
     */
    public static final String BOOKING = BASEURL + "/Bookings";
    /**
     * Booking paths mix fixed action sub-paths, such as list and confirm, with the per-booking
     * templates below.
     */
    public static final String BOOKING_LIST = BASEURL + "/Bookings/list";
    public static final String BOOKING_REMOVE = BASEURL + "/Bookings/removeAircraft";
    public static final String BOOKING_REQUEST = BASEURL + "/Bookings/request";
    public static final String BOOKING_CONFIRM = BASEURL + "/Bookings/confirm";
    public static final String BOOKING_GET = BASEURL + "/Bookings/get";
    public static final String BOOKING_CANCLE = BASEURL + "/Bookings/cancel";
    /**
     * Each template from here through BOOKING_FLIGHTS takes one format argument, placed between
     * /Bookings/ and the action segment.
     */
    public static final String BOOKING_INVOICE = BASEURL + "/Bookings/%s/invoice";
    public static final String BOOKING_FEEDBACK = BASEURL + "/Bookings/%s/feedback";
    public static final String BOOKING_PASSENGER = BASEURL + "/Bookings/%s/passengers";
    public static final String BOOKING_REMOVEPASSENGER = BASEURL + "/Bookings/%s/removePassenger";
    public static final String BOOKING_FLIGHTS = BASEURL + "/Bookings/%s/flights";
    /**
     * A fixed action path again, needing no format argument.
     */
    public static final String BOOKING_SELECTARICRAFT = BASEURL + "/Bookings/selectAircrafts";

    /**
     * *************************************
     * Country
     * *************************************
     */
    public static final String COUNTRY = BASEURL + "/Countries";
    public static final String COUNTRY_LIST = BASEURL + "/Countries/list";

    /**
     * *************************************
     * Airport
     * *************************************
     */
    public static final String AIRPORT = BASEURL + "/Airports";
    public static final String AIRPORT_SEARCH = BASEURL + "/Airports/search";
    public static final String AIRPORT_QUICK_SEARCH = BASEURL + "/Airports/quick";

    /**
     * *************************************
     * Market
     * *************************************
     */
    public static final String MARKET = BASEURL + "/MarketAircrafts";
    public static final String MARKET_REMOVEOWN = BASEURL + "/MarketAircrafts/removeOwn";
    public static final String MARKET_SUBMIT = BASEURL + "/MarketAircrafts/submit";
    public static final String MARKET_LIST = BASEURL + "/MarketAircrafts/list";

    /**
     * *************************************
     * EmptyLegs
     * *************************************
     */
    public static final String EMPTYLEGS = BASEURL + "/EmptyLegs";
    public static final String EMPTYLEGS_LIST = BASEURL + "/EmptyLegs/list";
    public static final String EMPTYLEGS_REQUEST = BASEURL + "/EmptyLegs/request";


    /**
     * *************************************
     * AircraftFleets
     * *************************************
     */
    public static final String AIRCRAFTFLEETS = BASEURL + "/AircraftFleets";
    public static final String AIRCRAFTFLEETS_LIST = BASEURL + "/AircraftFleets/list";
    public static final String AIRCRAFTFLEETS_DETAIL = BASEURL + "/AircraftFleets/details";

    /**
     * *************************************
     * ProfessionalCategory
     * *************************************
     */
    public static final String PROFESSIONALCATEGORY = BASEURL + "/ProfessionalCategories";
    public static final String PROFESSIONALCATEGORY_LIST = BASEURL + "/ProfessionalCategories/list";

    /**
     * Professional endpoints use their own /Professionals collection, separate from the category
     * paths under the same header.
     */
    public static final String PROFESSIONAL = BASEURL + "/Professionals";
    public static final String PROFESSIONAL_LIST = BASEURL + "/Professionals/list";
    public static final String PROFESSIONAL_LISTBYID = BASEURL + "/Professionals/listById";
    public static final String PROFESSIONAL_REQUEST = BASEURL + "/Professionals/request";

    /**
     * *************************************
     * conversations
     * *************************************
     */
    public static final String CONVERSATIONS = BASEURL + "/Conversations";
    public static final String CONVERSATIONS_LIST = BASEURL + "/Conversations/list";
    public static final String CONVERSATIONS_UNREADMESSAGES = BASEURL + "/Conversations/unreadMessages";
    /**
     * These three take one format argument between /Conversations/ and the action, while list and
     * unreadMessages are fixed.
     */
    public static final String CONVERSATIONS_REMOVE = BASEURL + "/Conversations/%s/remove";
    public static final String CONVERSATIONS_SEND = BASEURL + "/Conversations/%s/send";
    public static final String CONVERSATIONS_SETASREAD = BASEURL + "/Conversations/%s/setAsRead";

    /**
     * *************************************
     * PurcaseInterests
     * *************************************
     */
    public static final String PURCHASEINTERESTS = BASEURL + "/PurchaseInterests";
    public static final String PURCHASEINTERESTS_REQUEST = BASEURL + "/PurchaseInterests/request";
    public static final String PURCHASEINTERESTS_PUBLISH = BASEURL + "/PurchaseInterests/publish";

    /**
     * *************************************
     * jetCharter
     * *************************************
     */
    public static final String JETCHARTERS = BASEURL + "/JetCharters";
    public static final String JETCHARTERS_RECENT = BASEURL + "/JetCharters/recent";
    public static final String JETCHARTERS_SEARCH = BASEURL + "/JetCharters/search";

    /**
     * *************************************
     * helicopterCharter
     * *************************************
     */
    public static final String HELICOPTERCHARTERS = BASEURL + "/HelicopterCharters";
    /**
     * These names drop the CHARTERS part of the prefix but still target the HelicopterCharters
     * collection.
     */
    public static final String HELICOPTER_CUSTOM = BASEURL + "/HelicopterCharters/custom";
    public static final String HELICOPTER_DETAIL = BASEURL + "/HelicopterCharters/details";
    public static final String HELICOPTER_GET = BASEURL + "/HelicopterCharters/get";
    public static final String HELICOPTER_LIST = BASEURL + "/HelicopterCharters/list";
    public static final String HELICOPTER_REGIONS = BASEURL + "/HelicopterCharters/regions";
    public static final String HELICOPTER_REQUEST = BASEURL + "/HelicopterCharters/request";

    /**
     * *************************************
     * city
     * *************************************
     */
    public static final String CITIES_SEARCH = BASEURL + "/Cities/search";
}
