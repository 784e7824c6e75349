/*
 * Holds the name of one basic event, taken from an internal fault.
 */
package galmedex;

public class HiPSBasicEvent {
	String name;
	
	HiPSBasicEvent (String BEname){
		this.name = BEname;
	}
	
	public String getName() {
		return name;
	}

}
