/*
 * Parses the file with the JDK DOM parser and builds one ErrorModelType per ERROR-MODEL-TYPE
 * element. Each type is filled with ports, internal faults, failure logic strings, parts and
 * propagation links taken from its descendant elements. Names come from the direct SHORT-NAME
 * child through childText, which returns null when that child is absent. After every type is
 * built, a second pass links each part to the type whose short name matches the last path segment
 * of its TYPE-TREF, so a part may refer to a type declared later in the file.
 */
package galmedex;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads every ERROR-MODEL-TYPE of an EAXML file. The parser is not namespace aware, so a default
 * namespace on the root does not change the element names.
 */
public class EaxmlReader {

	public static List <ErrorModelType> read(String path) throws Exception {
		List <ErrorModelType> types = new ArrayList<ErrorModelType>();
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();

		// getElementsByTagName matches descendants at any depth in document order, so the returned
		// list keeps the file's order of types.
		NodeList emts = root.getElementsByTagName("ERROR-MODEL-TYPE");
		for (int i = 0; i<emts.getLength(); i++){
			Element e = (Element) emts.item(i);
			ErrorModelType emt = new ErrorModelType(shortName(e));

			NodeList list = e.getElementsByTagName("FAULT-IN-PORT");
			for (int k = 0; k<list.getLength(); k++){
				emt.addInport(new FaultFailurePort(shortName(list.item(k)), "in"));
			}
			list = e.getElementsByTagName("FAILURE-OUT-PORT");
			for (int k = 0; k<list.getLength(); k++){
				emt.addOutport(new FaultFailurePort(shortName(list.item(k)), "out"));
			}
			list = e.getElementsByTagName("INTERNAL-FAULT-PROTOTYPE");
			for (int k = 0; k<list.getLength(); k++){
				emt.addInternalFault(new InternalFault(shortName(list.item(k))));
			}
			list = e.getElementsByTagName("FAILURE-LOGIC");
			for (int k = 0; k<list.getLength(); k++){
				emt.addFailureLogic(list.item(k).getTextContent().trim()); //DEVIATION=EXPRESSION
			}

			list = e.getElementsByTagName("ERROR-MODEL-PROTOTYPE");
			for (int k = 0; k<list.getLength(); k++){
				ErrorModelPrototype emp = new ErrorModelPrototype(shortName(list.item(k)));
				emp.setRefEMTName(lastSegment(childText(list.item(k), "TYPE-TREF")));
				emt.addEMP(emp);
				// A single part is enough to mark the type as decomposed.
				emt.setHasDecomposition(true);
			}

			list = e.getElementsByTagName("FAULT-FAILURE-PROPAGATION-LINK");
			for (int k = 0; k<list.getLength(); k++){
				Element link = (Element) list.item(k);
				// Only the first FROM-PORT-IREF and the first TO-PORT-IREF of each link are read.
				emt.addLink(new FaultFailurePropagationLink(shortName(link),
						port(link.getElementsByTagName("FROM-PORT-IREF").item(0)),
						port(link.getElementsByTagName("TO-PORT-IREF").item(0))));
			}
			types.add(emt);
		}

		//resolves the type of every part by its name
		for (int i = 0; i<types.size(); i++){
			for (int j = 0; j<types.get(i).getEMPList().size(); j++){
				ErrorModelPrototype emp = types.get(i).getEMPList().get(j);
				for (int k = 0; k<types.size(); k++){
					// The loop does not break, so if several types share a short name the last one
					// wins; with no match the part's type stays unset.
					if(types.get(k).getShortName().equals(emp.getRefEMTName())){
						emp.setRefEMT(types.get(k));
					}
				}
			}
		}
		return types;
	}

	/**
	 * "<part>.<port>" when the IREF has a context prototype, else "<type>.<port>" from the port's path.
	 */
	private static String port(Node iref) {
		// Example: a target path ending ".../Brake/force" gives owner "Brake" and port "force", so
		// "Brake.force"; a context ref ending ".../act" replaces the owner, giving "act.force".
		String[] target = childText(iref, "TARGET-FAULT-FAILURE-PORT-REF").split("/");
		String owner = target[target.length-2];
		String context = childText(iref, "CONTEXT-PROTOTYPE-REF");
		if(context != null){
			owner = lastSegment(context);
		}
		return owner + "." + target[target.length-1];
	}

	private static String lastSegment(String path) {
		// When there is no slash, lastIndexOf gives -1 and the whole string is returned;
		// "/pkg/Controller" gives "Controller".
		return path.substring(path.lastIndexOf('/')+1);
	}

	private static String shortName(Node node) {
		return childText(node, "SHORT-NAME");
	}

	private static String childText(Node node, String tag) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i<children.getLength(); i++){
			// Only direct children are compared by node name, and the first match wins.
			if(children.item(i).getNodeName().equals(tag)){
				return children.item(i).getTextContent().trim();
			}
		}
		return null;
	}

}
