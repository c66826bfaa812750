/*
 * Plain data holder for one recipe row, with public fields and matching getters and setters.
 */
package alravik.gujaratirecipes;

public class Message {
	
	/**
	 * CatItem fills only name, samgri, strot and image_id, so id and cat_id stay null there.
	 */
	public String id;
	public String name;
	public String samgri;
	public String strot;
	public String cat_id;
	public String image_id;

	//getters and setters
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSamgri() {
		return samgri;
	}

	public void setSamgri(String samgri) {
		this.samgri = samgri;
	}

	public String getStrot() {
		return strot;
	}

	public void setStrot(String strot) {
		this.strot = strot;
	}
	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	public String getImage_id() {
		return image_id;
	}

	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}


}
