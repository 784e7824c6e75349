/*
 * Immutable pair of a HiPS port's direction, such as "in", and its name.
 */
package galmedex;

public class HiPSPort {

	private String type;
	private String name;

	HiPSPort(String type, String name){
		this.type = type;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

}
