/*
 * Holds the name of one internal fault of an error model type.
 */
package galmedex;

public class InternalFault {

	private String name;

	InternalFault(String name){
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
