package dalvilin.sportsdata.data;

/**
 * A promotion text of a tout's pick packages, as the promo endpoint returns it; no caller reads
 * its content yet.
 */
public class ToutPackagePromo
{
}
