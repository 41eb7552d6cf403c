package dalvilin.sportsdata.data;

/**
 * A promotion text of a tout's pick packages, as the promo endpoint returns it.
 */
public class ToutPackagePromo
{
	/**
	 * ToutID ties the promo to the Tout with the same ToutID.
	 */
	public int ToutID;
	public String PromoText;
}
